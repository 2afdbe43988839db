/*
 * Node provider for the expandable wallet list. It binds the summary row's layout and texts from
 * the node's credit record, and it turns the arrow to match the expanded state. Taps go back to
 * the owning node adapter, which toggles the child row. getItemViewType lets the adapter send
 * first-level nodes to this provider.
 */
package provider;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.mecomponent.R;
import com.dalrizo.mecomponent.sty_model.STY_CreditRecordExpandNode;

/** A wallet record's summary row (type, time, signed amount); a tap opens or closes its details row. */
public class CreditRecordFirstProvider extends BaseNodeProvider {
    private final Context context;

    public CreditRecordFirstProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        // Must differ from the details provider's type 2; the adapter picks the provider and
        // layout by this number.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sty_mecomponent_activity_credit_record_first_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        // The cast relies on the adapter sending only expand nodes here; any other node type
        // throws ClassCastException.
        STY_CreditRecordExpandNode node = (STY_CreditRecordExpandNode) item;
        helper.setText(R.id.creditRecordFirstNameTv, node.creditRecord.creditRecordName);
        helper.setText(R.id.creditRecordFirstTimeTv, node.creditRecord.creditRecordTime);
        helper.setText(R.id.creditRecordFirstCodeTv, node.creditRecord.creditRecordCode);
        // The arrow points down when collapsed and is turned 180 degrees when expanded. It is set
        // on every bind, so a recycled row never keeps an old rotation.
        helper.getView(R.id.creditRecordFirstIV).setRotation(node.isExpanded() ? 180f : 0f);
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // getAdapter is null while the provider is detached, and then the tap does nothing.
        // Otherwise expandOrCollapse toggles the node at the tapped position.
        BaseNodeAdapter adapter = getAdapter();
        if (adapter != null) adapter.expandOrCollapse(position);
    }
}
