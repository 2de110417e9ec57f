/*
 * Finds the one activity the manifest marks as launcher, starts it, and checks that the policy
 * dialog is showing over it. It then gathers the visible text of the screen and the dialog and
 * prints it. Finally it draws both into a PNG under target, with the dialog centered over a dimmed
 * screen. Native graphics mode makes the drawing produce actual pixels.
 */
package com.valnovik.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnovik.charging.widget.PolicyDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: starts the manifest's LAUNCHER activity with the stand-in server running,
 * prints the screen's visible text and saves it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStartTest extends AppTest {

    @Test
    public void launcherShowsPolicyDialogOverLogin() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        List<ResolveInfo> launchers = context().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher entry is required; its class name is then loaded so that activity
        // can be started.
        assertEquals(1, launchers.size());
        Class<? extends Activity> type = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = start(type, main.setClassName(context(), type.getName()));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The most recently created dialog must be the policy dialog, and it must still be
        // showing.
        assertTrue(dialog instanceof PolicyDialog && dialog.isShowing());

        StringBuilder text = new StringBuilder();
        View screen = activity.getWindow().getDecorView();
        View over = dialog.getWindow().getDecorView();
        collect(screen, text);
        collect(over, text);
        System.out.println("== " + type.getName() + " ==\n" + text);

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // A half-alpha black fill dims the screen before the dialog is drawn. The translate
        // centers the dialog: a 1080-wide screen with a 900-wide dialog shifts it 90px right.
        canvas.drawARGB(0x80, 0, 0, 0);
        canvas.translate((screen.getWidth() - over.getWidth()) / 2f, (screen.getHeight() - over.getHeight()) / 2f);
        over.draw(canvas);
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        assertTrue(text.toString().contains("同意"));
    }

    /**
     * Walks the view tree depth first, skipping any view that is not shown along with its whole
     * subtree. A text view with empty text contributes its hint instead, and one with neither
     * contributes nothing.
     */
    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown.length() == 0) shown = ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
