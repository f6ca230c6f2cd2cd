/*
 * Builds a dp40-high title bar and attaches it to the parent passed to the constructor, so callers
 * need no separate addView. It centers the title text, draws a divider along the bottom and places
 * a back icon on the left. Clicks on that icon are forwarded to the listener given to
 * setBackListener.
 */
package cn.valnonix.paysdk.servicebase.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valnonix.paysdk.servicebase.constants.ResConstants;
import cn.valnonix.paysdk.servicebase.tools.view.LayoutTools;

public class CommonTitleLayout extends RelativeLayout {

    private View.OnClickListener backListener;
    private Context context;
    /**
     * Field initializers run before the constructor body, so rootView already refers to this when
     * initView uses it.
     */
    private RelativeLayout rootView = this;
    private ViewGroup viewGroup;
    private int ids;
    private String title;
    private TextView tvTitle;

    public CommonTitleLayout(Context context, ViewGroup rootView, int ids, String title) {
        super(context);
        this.context = context;
        this.viewGroup = rootView;
        this.ids = ids;
        this.title = title;
        initView(context);
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, so this method cannot clear the current title.
        if (TextUtils.isEmpty(title)) return;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    private void initView(Context context) {
        // The id passed to the constructor lets siblings in the parent position themselves
        // relative to this bar.
        setId(ids);
        tvTitle = LayoutTools.addTextView(rootView, 0, title, ResConstants.Color333333, 16, true);
        LayoutTools.setCenterInParent(tvTitle);

        viewGroup.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResConstants.dp40));
        View vLine = LayoutTools.addLine(rootView, ResConstants.ColorF3F3F3, 0);
        LayoutTools.alignParentBottom(vLine);

        ImageView ivBack = LayoutTools.addImageView(rootView,
                "https://assets.example/sdk/image/common/panda_icon_back.png", ResConstants.dp30,
                ResConstants.dp37);
        LayoutTools.padding(ivBack, ResConstants.dp10);
        LayoutTools.setCenterVertical(ivBack);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up on each click, so it can be set after construction;
                // while it is null, taps do nothing.
                if (backListener != null)
                    backListener.onClick(v);
            }
        });

    }

    public void setBackListener(OnClickListener backListener) {
        this.backListener = backListener;
    }
}
