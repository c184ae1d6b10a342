/*
 * Checks that YoujiaAdapter builds one price row and fills its five text views from a parsed
 * result list, using Robolectric's application context.
 */
package adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jiashixing.wfyidong.R;
import com.ralterix.bc.bean.YouJiaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YoujiaAdapterTest {

    @Test
    public void aPriceRowInflatesAndBindsThroughDataBinding() {
        Context context = RuntimeEnvironment.getApplication();
        // Gson parses a JSON reply with one city entry, and getResult gives the list the adapter
        // shows.
        YouJiaBean bean = new Gson().fromJson("{\"reason\":\"success\",\"error_code\":0,\"result\":"
                + "[{\"city\":\"北京\",\"92h\":\"7.50\",\"95h\":\"8.00\",\"98h\":\"9.00\",\"0h\":\"7.20\"}]}", YouJiaBean.class);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        YoujiaAdapter adapter = new YoujiaAdapter(context, bean.getResult());

        // The test calls createViewHolder and bindViewHolder directly, so the row is inflated and
        // bound without a layout pass.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);

        // The adapter adds a label before each value, and the 0h field appears under the label
        // h0#.
        String[] expected = {"城市:北京", "92#:7.50", "95#:8.00", "98#:9.00", "h0#:7.20"};
        int[] ids = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) row.itemView.findViewById(ids[i])).getText().toString());
        }
    }
}
