/*
 * Resolves the launcher activity from the package manager's launch intent and opens it as the
 * first screen. Its window is measured and laid out at a fixed 480×800 size, then drawn into a
 * bitmap that is written out as a PNG. Native graphics mode makes that drawing render real pixels.
 * The test finally collects the views found by text and checks the labels of the two menu buttons.
 */
package mm.bedamanagerfree14;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: opens the manifest's launcher activity and writes a picture of it to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void launcherOpensTheMainMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

        View root = menu.getWindow().getDecorView();
        // Measuring and laying out at exact sizes gives the views a real size; without this step
        // the drawing would be empty.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative, so the file lands under target in the working directory of the
        // test run.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ArrayList<String> words = new ArrayList<String>();
        ArrayList<View> buttons = new ArrayList<View>();
        // The text search matches views whose text contains the word, ignoring case, and appends
        // them in search order. So "[New game, Continue]" expects one match for each search; a
        // match that is not a Button would fail the cast below.
        root.findViewsWithText(buttons, "game", View.FIND_VIEWS_WITH_TEXT);
        root.findViewsWithText(buttons, "Continue", View.FIND_VIEWS_WITH_TEXT);
        for (View b : buttons)
            words.add(((Button) b).getText().toString());
        assertEquals("[New game, Continue]", words.toString());
    }
}
