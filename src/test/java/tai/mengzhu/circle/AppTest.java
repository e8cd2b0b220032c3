package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startsOnHome() throws Exception {
        idle();
        RecyclerView rv = main.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        android.view.View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("青少年如何识别毒品", ((TextView) row.findViewById(R.id.tv2)).getText().toString());
        ImageView iv = row.findViewById(R.id.iv1);
        for (int i = 0; i < 100 && iv.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(iv.getDrawable());
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
