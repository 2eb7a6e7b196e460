// Stand-in for the JSON-over-HTTP library's request error (short name b.b.d.a_2), written for this project.
package b.b.d;

public class a_2 extends Exception {

    public final int a;

    public a_2(String message, int httpCode) {
        super(message);
        a = httpCode;
    }

    public a_2(Throwable cause) {
        super(cause);
        a = 0;
    }
}
