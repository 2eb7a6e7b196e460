// Stand-in for the support library's compatibility activity (short name a.a.k.l), written for this project.
package a.a.k;

import androidx.appcompat.app.AppCompatActivity;

public class l extends AppCompatActivity {
}
