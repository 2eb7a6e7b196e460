// Stand-in for Merlin's registrar (com.novoda.merlin.Registrar), written for this project.
package com.novoda.merlin;

public class Registrar {

    public final Register<Connectable> connectables;

    /**
     * Drops disconnectables and bindables; the library's registrar keeps all three registers.
     */
    public Registrar(Register<Connectable> connectables, Object disconnectables, Object bindables) {
        this.connectables = connectables;
    }
}
