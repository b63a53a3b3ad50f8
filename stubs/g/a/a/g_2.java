// Stand-in for Material Dialogs 0.9's MaterialDialog (not served here): Builder a with b title, k content, m positive, n negative, t callback; a() shows a real AlertDialog.
package g.a.a;

import android.app.AlertDialog;
import android.content.Context;

public class g_2 extends AlertDialog {

    /** a: negative button, b: positive button. */
    public interface b_2 {
        void a(g_2 dialog);

        void b(g_2 dialog);
    }

    public static class a {
        public final Context context;
        public CharSequence b, k, m, n;
        public b_2 t;

        public a(Context context) {
            this.context = context;
        }

        public g_2 a() {
            g_2 dialog = new g_2(this);
            dialog.show();
            return dialog;
        }
    }

    protected g_2(final a builder) {
        super(builder.context);
        setTitle(builder.b);
        setMessage(builder.k);
        if (builder.m != null) {
            setButton(BUTTON_POSITIVE, builder.m, (d, w) -> {
                if (builder.t != null) builder.t.b(this);
            });
        }
        if (builder.n != null) {
            setButton(BUTTON_NEGATIVE, builder.n, (d, w) -> {
                if (builder.t != null) builder.t.a(this);
            });
        }
    }
}
