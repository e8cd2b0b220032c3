/*
 * Renders DataModel items as item_tab1 rows. The title field goes into tv2, and Glide loads the
 * img field into the iv1 image view using the adapter's context.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nucfrs.xmvlxjqa.bcwpjgwmq.R;

import tai.mengzhu.circle.entity.DataModel;

public class Tab1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Tab1Adapter() {
        super(R.layout.item_tab1);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv2, item.title);
        // Glide loads the image asynchronously, so the picture may appear after the row's text is
        // already bound.
        Glide.with(getContext())
                .load(item.img)
                .into((ImageView) holder.getView(R.id.iv1));
    }
}
