// Stand-in for the JSON-over-HTTP library's JSON object listener (short name b.b.f.b_2), written for this project.
package b.b.f;

import org.json.JSONObject;

public interface b_2 {

    void a(JSONObject response);

    void a(b.b.d.a_2 error);
}
