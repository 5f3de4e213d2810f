/*
 * The decor view is drawn onto a bitmap of its current size, then compressed to PNG; an existing
 * file of that name is overwritten.
 */
package cn.ixvavia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves what an activity shows to target/screens/NAME.png. */
public final class ScreenShots {
    public static void save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // At least 1 px each way, since createBitmap rejects a zero width or height, as a view not
        // yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
