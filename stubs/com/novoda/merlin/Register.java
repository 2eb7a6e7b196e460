// Stand-in for Merlin's listener register (com.novoda.merlin.Register), written for this project.
package com.novoda.merlin;

import java.util.ArrayList;
import java.util.List;

public class Register<T> {

    public final List<T> registerables = new ArrayList<>();
}
