// Stand-in for the JSON-over-HTTP library's request priority (short name b.b.b.f), written for this project.
package b.b.b;

public enum f {
    HIGH
}
