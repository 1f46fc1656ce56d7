/*
 * Binds FunInfo items to RecyclerView rows through the CommonAdapter base: convert fills each
 * row's icon or looping Lottie animation, its title, its description and a click handler. The
 * context given to the constructor supplies the strings used to build rich descriptions. Each
 * row's click goes to that item's menu event along with the row position.
 */
package app.cleaner.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.abhandroiding.acctsz.R;
import com.airbnb.lottie.LottieAnimationView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HomeFunAdapter extends CommonAdapter<FunInfo> {
    private Context mContext;

    public HomeFunAdapter(Context context, int layoutId, List<FunInfo> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, FunInfo homeFunInfo, int position) {
        final ImageView img = (ImageView) holder.getView(R.id.iv_icon);
        final TextView menuName = (TextView) holder.getView(R.id.tv_core_menu);
        final TextView description = (TextView) holder.getView(R.id.tv_core_desc);

        final LottieAnimationView animationView = (LottieAnimationView) holder.getView(R.id.icon_anim);
        // An empty or null animation prefix means a static icon; otherwise the prefix names both
        // the Lottie animation file and its image assets folder.
        if (TextUtils.isEmpty(homeFunInfo.getAnimPre())) {
            animationView.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            img.setImageResource(homeFunInfo.getIconId());
        } else {
            animationView.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            animationView.setAnimation(homeFunInfo.getAnimPre() + StringCipher.decrypt(""));
            animationView.setImageAssetsFolder(homeFunInfo.getAnimPre() + StringCipher.decrypt(""));
            // -1 is Lottie's infinite repeat count, so the animation loops until the view stops
            // it.
            animationView.setRepeatCount(-1);
            animationView.playAnimation();
        }
        menuName.setText(homeFunInfo.getFunNameId());

        final String target = homeFunInfo.getDescTip();
        // With a tip, RandomUtils.getStringFromHtml combines the description resource, the tip and
        // a colour string into the shown text; without one, the plain resource is shown.
        if (!TextUtils.isEmpty(target)) {
            description.setText(
                    RandomUtils.getStringFromHtml(mContext.getString(homeFunInfo.getFunDescId()), target, mContext.getString(R.string.color_home_core_menu_desc))
            );
        } else {
            description.setText(homeFunInfo.getFunDescId());
        }

        ClickHelper.with(holder.getView(R.id.ll_container))
                .click(v -> {
                    if (homeFunInfo.getMenuEvent() != null) {
                        homeFunInfo.getMenuEvent().click(position);
                    }
                });
    }

    public void idleA() {
        for (int i = 0; i < 28; i++) ;
    }

    public void idleB() {
        for (int i = 0; i < 20; i++) ;
    }
}
