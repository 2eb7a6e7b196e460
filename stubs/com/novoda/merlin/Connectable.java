// Stand-in for Merlin's connect listener (com.novoda.merlin.Connectable), written for this project.
package com.novoda.merlin;

public interface Connectable {

    void onConnect();
}
