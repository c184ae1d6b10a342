/*
 * Opens ChineseZodiacDetailsActivity for a tapped row and passes the name at the captured position
 * under the extra key "KEY". The name is read from the adapter's list when the click happens, not
 * when the row is bound, and the adapter's context starts the activity.
 */
package adapter;

import android.content.Intent;
import android.view.View;

import com.ralterix.bc.ChineseZodiacDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZodiacClickListener implements View.OnClickListener {
    public final int position;
    public final ZodiacAdapter adapter;

    public ZodiacClickListener(ZodiacAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intent intent = new Intent(adapter.context, ChineseZodiacDetailsActivity.class);
        intent.putExtra("KEY", adapter.names.get(position));
        adapter.context.startActivity(intent);
    }
}
