/*
 * Binds each StorangboxModel to an item_box row in a BaseQuickAdapter list, and shows only the
 * model's name in the tv1 text view.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nucfrs.xmvlxjqa.bcwpjgwmq.R;

import tai.mengzhu.circle.entity.StorangboxModel;

public class BoxAdapter extends BaseQuickAdapter<StorangboxModel, BaseViewHolder> {
    public BoxAdapter() {
        super(R.layout.item_box);
    }

    @Override
    protected void convert(BaseViewHolder holder, StorangboxModel item) {
        holder.setText(R.id.tv1,item.getName());
    }
}
