// Stand-in for Merlin's connect callback manager (com.novoda.merlin.ConnectCallbackManager), written for this project.
package com.novoda.merlin;

import java.util.ArrayList;

public class ConnectCallbackManager {

    private final Register<Connectable> registry;

    public ConnectCallbackManager(Register<Connectable> registry) {
        this.registry = registry;
    }

    public void onConnect() {
        for (Connectable listener : new ArrayList<>(registry.registerables)) {
            listener.onConnect();
        }
    }
}
