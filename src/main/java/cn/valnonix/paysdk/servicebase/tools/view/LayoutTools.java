/*
 * Creates views, adds each to the given parent and returns it, so callers can then set margins,
 * paddings and RelativeLayout rules on it. The margin and rule helpers cast the view's current
 * layout params. They work only after the view has been added to a parent whose params match:
 * margin params for margins, RelativeLayout.LayoutParams for rules.
 */
package cn.valnonix.paysdk.servicebase.tools.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import cn.valnonix.paysdk.servicebase.constants.ResConstants;

/**
 * Adds views to a parent in code and sets their margins, paddings and RelativeLayout rules.
 * Sizes are in pixels, text sizes in sp.
 */
public class LayoutTools {

    /**
     * The id is set before the view is added, so that rules on other views, such as setBelowId,
     * can point at this one.
     */
    public static TextView addTextView(ViewGroup parent, int id, String text, int color, int size, boolean bold) {
        TextView textView = new TextView(parent.getContext());
        textView.setId(id);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(size);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        parent.addView(textView, ResConstants.WC, ResConstants.WC);
        return textView;
    }

    public static TextView addTextView(ViewGroup parent, int id, String text, int color, int size) {
        return addTextView(parent, id, text, color, size, false);
    }

    /**
     * For a LinearLayout parent: the view takes the given size and weight.
     */
    public static TextView addTextView(ViewGroup parent, String text, int width, int height, float weight,
                                       int color, int size) {
        TextView textView = new TextView(parent.getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(size);
        // Explicit LinearLayout.LayoutParams carry the weight; they are margin params, so the mlp
        // helpers work, but the RelativeLayout rule helpers would throw on this view.
        parent.addView(textView, new LinearLayout.LayoutParams(width, height, weight));
        return textView;
    }

    /**
     * Shows a plain solid placeholder and loads the picture at url off the main thread; it replaces
     * the placeholder only if it arrives.
     */
    public static ImageView addImageView(ViewGroup parent, final String url, int width, int height) {
        final ImageView imageView = new ImageView(parent.getContext());
        imageView.setImageDrawable(new ColorDrawable(ResConstants.ColorD5D5D5));
        parent.addView(imageView, width, height);
        // The fetch runs on a new thread, one per image, because Android rejects network I/O on
        // the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // A malformed url or a failed connection throws here and is caught below, and
                    // the placeholder stays in place.
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // decodeStream gives null for data it cannot decode; in that case nothing is
                    // posted and the placeholder stays.
                    if (bitmap != null) {
                        // The bitmap is set through post because views may only be changed on the
                        // UI thread.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.w("LayoutTools", "image not loaded: " + url + " " + e);
                }
            }
        }.start();
        return imageView;
    }

    /**
     * A 1 px line across the parent.
     */
    public static View addLine(ViewGroup parent, int color, int id) {
        View line = new View(parent.getContext());
        line.setId(id);
        line.setBackgroundColor(color);
        // MP wide and exactly 1 pixel high, whatever the screen density.
        parent.addView(line, ResConstants.MP, 1);
        return line;
    }

    /**
     * Throws ClassCastException if the params are not margin params, and NullPointerException if
     * the view has none yet. Callers change the fields in place with no relayout request, so they
     * should call these helpers before the first layout.
     */
    private static ViewGroup.MarginLayoutParams mlp(View view) {
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public static void mlpTop(View view, int top) {
        mlp(view).topMargin = top;
    }

    public static void mlpBottom(View view, int bottom) {
        mlp(view).bottomMargin = bottom;
    }

    public static void mlpLeft(View view, int left) {
        mlp(view).leftMargin = left;
    }

    public static void mlpLeftRight(View view, int margin) {
        mlp(view).leftMargin = margin;
        mlp(view).rightMargin = margin;
    }

    public static void padding(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setPadding(View view, int padding) {
        padding(view, padding);
    }

    /**
     * Keeps the current top and bottom padding and changes only the left and right.
     */
    public static void paddingLeftRight(View view, int left, int right) {
        view.setPadding(left, view.getPaddingTop(), right, view.getPaddingBottom());
    }

    public static void paddingTopBottom(View view, int top, int bottom) {
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
    }

    /**
     * The subject is RelativeLayout.TRUE for verbs that refer to the parent, or a sibling's id for
     * BELOW; the cast requires that the view sits in a RelativeLayout.
     */
    private static void addRule(View view, int verb, int subject) {
        ((RelativeLayout.LayoutParams) view.getLayoutParams()).addRule(verb, subject);
    }

    public static void setCenterHorizontal(View view) {
        addRule(view, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    }

    public static void setCenterVertical(View view) {
        addRule(view, RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    }

    public static void setCenterInParent(View view) {
        addRule(view, RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    }

    /**
     * id must belong to a sibling in the same RelativeLayout; WebViewActivity uses this to put the
     * page under its title bar.
     */
    public static void setBelowId(View view, int id) {
        addRule(view, RelativeLayout.BELOW, id);
    }

    public static void alignParentBottom(View view) {
        addRule(view, RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    }
}
