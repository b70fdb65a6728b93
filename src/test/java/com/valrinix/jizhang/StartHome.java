/*
 * Builds HomeActivity and checks which activity it starts first. If that is LoginActivity, it logs
 * in and switches to the HomeActivity that login opens. It then waits for the screen to fill,
 * prints every visible text, and renders the decor view into a PNG file.
 */
package com.valrinix.jizhang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valrinix.jizhang.home.activity.HomeActivity;
import com.valrinix.jizhang.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start: HomeActivity under Robolectric against the backend stand-in, a new user logged
 * in when the app asks; prints the screen's texts and saves it as target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartHome extends AppTest {
    @Test
    public void start() throws Exception {
        Activity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // peek leaves the intent queued; only whether something was started matters here.
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        // The phone comes from the system property phone and defaults to 13800000000.
        Activity home = LoginActivity.class.getName().equals(shadowOf(first).peekNextStartedActivity().getComponent().getClassName())
                ? login(System.getProperty("phone", "13800000000")) : first;
        Activity shown = home;
        // More than ten visible texts is the sign that the home's content has loaded.
        waitUntil(() -> texts(shown.getWindow().getDecorView()).size() > 10);
        View root = home.getWindow().getDecorView();
        System.out.println("== " + home.getClass().getSimpleName() + " ==");
        for (String text : texts(root)) {
            System.out.println(text);
        }
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist relative to the working directory, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/home.png");
    }
}
