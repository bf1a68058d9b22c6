/*
 * Keeps the application context given to setContext and uses it to give the app a lasting id
 * string, read back from the file "uuid" in internal storage or written there the first time, plus
 * the display's full pixel size. setContext must run before createUUID, which reads the stored
 * context.
 */
package jp.co.welrovan.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

public class FileUtil {
    private static final String TAG = "FileUtil";
    private static final String UUID_FILE = "uuid";

    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    //インストールごとに一つのID(初回に作りファイルに保存)
    public static String createUUID() {
        File file = new File(context.getFilesDir(), UUID_FILE);
        try {
            if (file.exists()) {
                // The whole file is read into an array of its length, and the loop is needed
                // because one read call may return fewer bytes than asked.
                byte[] data = new byte[(int) file.length()];
                try (FileInputStream fis = new FileInputStream(file)) {
                    int read = 0;
                    while (read < data.length) {
                        read += fis.read(data, read, data.length - read);
                    }
                }
                String uuid = new String(data, "UTF-8");
                Log.i(TAG, "createUUID: saved " + uuid);
                return uuid;
            }
            String uuid = UUID.randomUUID().toString();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(uuid.getBytes("UTF-8"));
            }
            Log.i(TAG, "createUUID: new " + uuid);
            return uuid;
        } catch (Exception e) {
            Log.e(TAG, "createUUID: " + e.getMessage());
            return "";
        }
    }

    //画面の実サイズ
    public static Point getRealSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }
}
