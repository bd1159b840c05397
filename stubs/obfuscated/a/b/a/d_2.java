// Stands for androidx.appcompat.app.AppCompatActivity (app.mvp.view.BaseActivity extends it).
package a.b.a;

import androidx.appcompat.app.AppCompatActivity;

public class d_2 extends AppCompatActivity {
}
