// Stand-in for Fast Android Networking's request priority (com.androidnetworking.common.Priority), written for this project.
package com.androidnetworking.common;

public enum Priority {
    /**
     * Only HIGH exists here.
     */
    HIGH
}
