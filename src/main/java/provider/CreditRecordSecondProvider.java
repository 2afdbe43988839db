/*
 * Node provider for the details row under a wallet record. It binds the order number, the status
 * and the expiry text. The expiry line, text and view together, shows only when the text isn't
 * empty. getItemViewType pairs it with the summary provider's type 1 in the same node adapter.
 */
package provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrizo.mecomponent.R;
import com.dalrizo.mecomponent.sty_model.STY_CreditRecordSecond;

/** A wallet record's details row: order number, status and, when there is one, the balance's expiry. */
public class CreditRecordSecondProvider extends BaseNodeProvider {
    private final Context context;

    public CreditRecordSecondProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        // Must differ from the summary provider's type 1, so the adapter routes detail nodes here.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sty_mecomponent_activity_credit_record_second_item;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        // The cast relies on the adapter sending only STY_CreditRecordSecond nodes here; any other
        // node throws ClassCastException.
        STY_CreditRecordSecond node = (STY_CreditRecordSecond) item;
        helper.setText(R.id.creditRecordSecondOrderNoContentTv, node.secondNodeOrderNO);
        helper.setText(R.id.creditRecordSecondStatusContentTv, node.secondNodeStatus);
        helper.setText(R.id.creditRecordSecondBalanceValidityTv, node.BalanceValidity);
        // TextUtils.isEmpty treats null and "" alike, so either one hides both the text and its
        // companion view. Visibility is set on every bind, so a recycled row with an expiry
        // doesn't leak it into a row without one.
        int validity = TextUtils.isEmpty(node.BalanceValidity) ? View.GONE : View.VISIBLE;
        helper.getView(R.id.creditRecordSecondBalanceValidityTv).setVisibility(validity);
        helper.getView(R.id.creditRecordSecondBalanceValidityView).setVisibility(validity);
    }
}
