// Stand-in for the connectivity monitor Merlin (com.novoda.merlin.Merlin), written for this project.
package com.novoda.merlin;

public class Merlin {

    public final MerlinServiceBinder merlinServiceBinder;
    public final Registrar registrar;

    public Merlin(MerlinServiceBinder merlinServiceBinder, Registrar registrar) {
        this.merlinServiceBinder = merlinServiceBinder;
        this.registrar = registrar;
    }

    public void bind() {
        merlinServiceBinder.bindService();
    }

    public static class Builder extends MerlinBuilder {
    }
}
