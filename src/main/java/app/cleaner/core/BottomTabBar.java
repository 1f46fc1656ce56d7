/*
 * Builds a bottom navigation bar of five fixed tabs, each made of a row container, a label
 * TextView with an icon drawn above the text, and a count badge. Callers chain the init* methods
 * to store resource ids per tab, then call setOnItemClickListener to wire clicks and bind badges,
 * and call selectedItem to draw the icons, backgrounds and text colours. Those stored ids are only
 * applied to the views inside selectedItem, so nothing but visibility changes until it runs. Badge
 * content is pushed later through refreshText and refreshCount, and badge drag events reach an
 * OnBubbleStateListener for the selected tab only.
 */
package app.cleaner.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.abhandroiding.acctsz.R;

public class BottomTabBar extends LinearLayout {

    /**
     * Every constructor ends in initView, so the child views and badges exist whichever
     * constructor the layout inflater or code uses.
     */
    public BottomTabBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomTabBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomTabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public void waitCycles38() { for (int i = 0; i < 38; i++) { /* spin */ } }

    public void waitCycles100() { for (int i = 0; i < 100; i++) { /* spin */ } }

    public void waitCycles32() { for (int i = 0; i < 32; i++) { /* spin */ } }


    private LinearLayout tabMenu;
    /**
     * Row containers for tabs 0 to 4: each is the click target, carries the tab background and is
     * the anchor a badge is bound to.
     */
    private RelativeLayout tabMenu0;
    private RelativeLayout tabMenu1;
    private RelativeLayout tabMenu2;
    private RelativeLayout tabMenu3;
    private RelativeLayout tabMenu4;
    /**
     * Label views for tabs 0 to 4; the icon is set as the top compound drawable of the same view.
     */
    private TextView item0;
    private TextView item1;
    private TextView item2;
    private TextView item3;
    private TextView item4;
    /**
     * Badges for tabs 0 to 4, created in initView but attached to a row only in
     * setOnItemClickListener.
     */
    private BadgeView qBadgeView0;
    private BadgeView qBadgeView1;
    private BadgeView qBadgeView2;
    private BadgeView qBadgeView3;
    private BadgeView qBadgeView4;
    // 各按钮的Icon
    private int itemIconId0 = 0;
    /**
     * A value of 0 hides that tab in initIconId and also stops its badge from being bound.
     */
    private int itemIconId1 = 0;
    private int itemIconId2 = 0;
    private int itemIconId3 = 0;
    private int itemIconId4 = 0;
    // 各按钮被选中后的Icon
    private int itemSelectedIconId0 = 0;
    /**
     * Drawable resource ids shown by selectedItem for the chosen tab; 0 leaves that tab's current
     * icon in place.
     */
    private int itemSelectedIconId1 = 0;
    private int itemSelectedIconId2 = 0;
    private int itemSelectedIconId3 = 0;
    private int itemSelectedIconId4 = 0;
    // 各按钮的背景
    private int itemBackgroundId0 = 0;
    /**
     * Drawable resource ids; in every set of five ids below, 0 means the view is left unchanged
     * when selectedItem applies them.
     */
    private int itemBackgroundId1 = 0;
    private int itemBackgroundId2 = 0;
    private int itemBackgroundId3 = 0;
    private int itemBackgroundId4 = 0;
    // 各按钮被选中后的背景
    private int itemSelectedBackgroundId0 = 0;
    private int itemSelectedBackgroundId1 = 0;
    private int itemSelectedBackgroundId2 = 0;
    private int itemSelectedBackgroundId3 = 0;
    private int itemSelectedBackgroundId4 = 0;
    // 各按钮的文字颜色
    private int itemTextColorId0 = 0;
    /**
     * Colour resource ids, resolved through getColor only when selectedItem applies them.
     */
    private int itemTextColorId1 = 0;
    private int itemTextColorId2 = 0;
    private int itemTextColorId3 = 0;
    private int itemTextColorId4 = 0;
    // 各按钮被选中后的文字颜色
    private int itemTextSelectedColorId0 = 0;
    private int itemTextSelectedColorId1 = 0;
    private int itemTextSelectedColorId2 = 0;
    private int itemTextSelectedColorId3 = 0;
    private int itemTextSelectedColorId4 = 0;
    /**
     * Both listeners are read when an event fires, so they can be set or replaced at any time.
     */
    private OnItemClickListener onItemClickListener;
    private OnBubbleStateListener onBubbleStateListener;

    /**
     * Clears the drag listener on all five badges, so that after selectedItem only the selected
     * tab's badge reports drags.
     */
    private void initBubbleStateListener() {
        qBadgeView0.setOnDragStateChangedListener(null);
        qBadgeView1.setOnDragStateChangedListener(null);
        qBadgeView2.setOnDragStateChangedListener(null);
        qBadgeView3.setOnDragStateChangedListener(null);
        qBadgeView4.setOnDragStateChangedListener(null);
    }

    /**
     * Routes badge drag states to the bar listener with the captured tab index: 1 and 2 both go to
     * onDrag, 3 to onMove, 4 to onRestore and 5 to onDismiss. Any other state, or a null listener,
     * produces no call.
     */
    private void setBubbleStateListener(BadgeView qBadgeView, final int position) {
        qBadgeView.setOnDragStateChangedListener(new DraggableBadge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, DraggableBadge badge, View targetView) {
                        // 1: drag started, 2: dragging, 3: out of range, 4: canceled, 5: dismissed
                        if (1 == dragState || 2 == dragState) {
                            if (null != onBubbleStateListener) {
                                onBubbleStateListener.onDrag(position);
                            }
                        } else if (3 == dragState) {
                            if (null != onBubbleStateListener) {
                                onBubbleStateListener.onMove(position);
                            }
                        } else if (4 == dragState) {
                            if (null != onBubbleStateListener) {
                                onBubbleStateListener.onRestore(position);
                            }
                        } else if (5 == dragState) {
                            if (null != onBubbleStateListener) {
                                onBubbleStateListener.onDismiss(position);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Sets each label's top icon from a drawable id, keeping the drawable's own size; a 0 id skips
     * that tab, so it keeps whatever icon it had.
     */
    private void setItemSelectedIcon(int one, int two, int three, int four, int five) {
        if (0 != one) {
            item0.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(one), null, null);
        }
        if (0 != two) {
            item1.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(two), null, null);
        }
        if (0 != three) {
            item2.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(three), null, null);
        }
        if (0 != four) {
            item3.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(four), null, null);
        }
        if (0 != five) {
            item4.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(five), null, null);
        }
    }

    /**
     * Applies a background resource to each row; rows given 0 keep their previous background.
     */
    private void setItemSelectedBackground(int one, int two, int three, int four, int five) {
        if (0 != one) {
            tabMenu0.setBackgroundResource(one);
        }
        if (0 != two) {
            tabMenu1.setBackgroundResource(two);
        }
        if (0 != three) {
            tabMenu2.setBackgroundResource(three);
        }
        if (0 != four) {
            tabMenu3.setBackgroundResource(four);
        }
        if (0 != five) {
            tabMenu4.setBackgroundResource(five);
        }
    }

    /**
     * Resolves each colour id and applies it to the label; a 0 id leaves that label's colour as it
     * was.
     */
    private void setItemTextSelectedColor(int one, int two, int three, int four, int five) {
        if (0 != one) {
            item0.setTextColor(getResources().getColor(one));
        }
        if (0 != two) {
            item1.setTextColor(getResources().getColor(two));
        }
        if (0 != three) {
            item2.setTextColor(getResources().getColor(three));
        }
        if (0 != four) {
            item3.setTextColor(getResources().getColor(four));
        }
        if (0 != five) {
            item4.setTextColor(getResources().getColor(five));
        }
    }

    /**
     * Styles a bound badge: placed at the top end corner of its row, offset by 22 on the
     * horizontal axis, text size 10, red background from a colour resource, no shadow and exact
     * mode off.
     */
    private void initQBadgeView(BadgeView qBadgeView) {
        qBadgeView
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(22, 0, true)
                .setBadgeTextSize(10, true)
                .setBadgeBackgroundColor(getResources().getColor(R.color.bubble_view_red_bg))
                .setShowShadow(false)
                .setExactMode(false);
    }

    /**
     * Inflates the bar layout into this view; the tab and item ids looked up below must exist in
     * that layout or the fields stay null and later calls fail.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.aal_taczs, this);

        tabMenu = findViewById(R.id.tab_menu);
        tabMenu0 = findViewById(R.id.tab_menu0);
        tabMenu1 = findViewById(R.id.tab_menu1);
        tabMenu2 = findViewById(R.id.tab_menu2);
        tabMenu3 = findViewById(R.id.tab_menu3);
        tabMenu4 = findViewById(R.id.tab_menu4);

        item0 = findViewById(R.id.item0);
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        item4 = findViewById(R.id.item4);

        qBadgeView0 = new BadgeView(context);
        qBadgeView1 = new BadgeView(context);
        qBadgeView2 = new BadgeView(context);
        qBadgeView3 = new BadgeView(context);
        qBadgeView4 = new BadgeView(context);
    }

    /**
     * Only the badge of the tab last passed to selectedItem forwards drag events to this listener.
     */
    public void setOnBubbleStateListener(OnBubbleStateListener onBubbleStateListener) {
        this.onBubbleStateListener = onBubbleStateListener;
    }

    /**
     * Must run after initIconId, because a badge is only bound and styled when its tab's icon id
     * is non-zero; with initIconId(a, b, 0, c, d) the third badge stays unbound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Rows and badges both get click handlers, so tapping a badge reports the same position as
        // tapping its row.
        setTabOnClickListener(tabMenu0, 0);
        setTabOnClickListener(tabMenu1, 1);
        setTabOnClickListener(tabMenu2, 2);
        setTabOnClickListener(tabMenu3, 3);
        setTabOnClickListener(tabMenu4, 4);

        setTabOnClickListener(qBadgeView0, 0);
        if (0 != itemIconId0) {
            qBadgeView0.bindTarget(tabMenu0);
            initQBadgeView(qBadgeView0);
        }
        setTabOnClickListener(qBadgeView1, 1);
        if (0 != itemIconId1) {
            qBadgeView1.bindTarget(tabMenu1);
            initQBadgeView(qBadgeView1);
        }
        setTabOnClickListener(qBadgeView2, 2);
        if (0 != itemIconId2) {
            qBadgeView2.bindTarget(tabMenu2);
            initQBadgeView(qBadgeView2);
        }
        setTabOnClickListener(qBadgeView3, 3);
        if (0 != itemIconId3) {
            qBadgeView3.bindTarget(tabMenu3);
            initQBadgeView(qBadgeView3);
        }
        setTabOnClickListener(qBadgeView4, 4);
        if (0 != itemIconId4) {
            qBadgeView4.bindTarget(tabMenu4);
            initQBadgeView(qBadgeView4);
        }
    }

    /**
     * The click handler reads the listener field at click time, so a later setOnItemClickListener
     * call with a different or null listener takes effect without rebinding.
     */
    private void setTabOnClickListener(View view, final int position) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
    }

    /**
     * Stores the normal icon ids and hides each tab whose id is 0 (GONE, so the remaining tabs
     * take its space); the icons themselves are only drawn once selectedItem runs.
     */
    public BottomTabBar initIconId(int one, int two, int three, int four, int five) {
        itemIconId0 = one;
        tabMenu0.setVisibility(0 == one ? GONE : VISIBLE);
        itemIconId1 = two;
        tabMenu1.setVisibility(0 == two ? GONE : VISIBLE);
        itemIconId2 = three;
        tabMenu2.setVisibility(0 == three ? GONE : VISIBLE);
        itemIconId3 = four;
        tabMenu3.setVisibility(0 == four ? GONE : VISIBLE);
        itemIconId4 = five;
        tabMenu4.setVisibility(0 == five ? GONE : VISIBLE);
        return this;
    }

    public BottomTabBar initSelectedIconId(int one, int two, int three, int four, int five) {
        // Only stored; selectedItem uses the id for the chosen tab instead of its normal icon.
        itemSelectedIconId0 = one;
        itemSelectedIconId1 = two;
        itemSelectedIconId2 = three;
        itemSelectedIconId3 = four;
        itemSelectedIconId4 = five;
        return this;
    }

    /**
     * One background id for all five tabs; the five-argument overload below sets each tab
     * separately.
     */
    public BottomTabBar initItemBackgroundId(int one) {
        itemBackgroundId0 = one;
        itemBackgroundId1 = one;
        itemBackgroundId2 = one;
        itemBackgroundId3 = one;
        itemBackgroundId4 = one;
        return this;
    }

    public BottomTabBar initItemBackgroundId(int one, int two, int three, int four, int five) {
        itemBackgroundId0 = one;
        itemBackgroundId1 = two;
        itemBackgroundId2 = three;
        itemBackgroundId3 = four;
        itemBackgroundId4 = five;
        return this;
    }

    /**
     * Same id for the selected background of every tab.
     */
    public BottomTabBar initItemSelectedBackgroundId(int one) {
        itemSelectedBackgroundId0 = one;
        itemSelectedBackgroundId1 = one;
        itemSelectedBackgroundId2 = one;
        itemSelectedBackgroundId3 = one;
        itemSelectedBackgroundId4 = one;
        return this;
    }

    public BottomTabBar initItemSelectedBackgroundId(int one, int two, int three, int four, int five) {
        itemSelectedBackgroundId0 = one;
        itemSelectedBackgroundId1 = two;
        itemSelectedBackgroundId2 = three;
        itemSelectedBackgroundId3 = four;
        itemSelectedBackgroundId4 = five;
        return this;
    }

    /**
     * Same colour id for the unselected text of every tab.
     */
    public BottomTabBar initItemTextColorId(int one) {
        itemTextColorId0 = one;
        itemTextColorId1 = one;
        itemTextColorId2 = one;
        itemTextColorId3 = one;
        itemTextColorId4 = one;
        return this;
    }

    public BottomTabBar initItemTextColorId(int one, int two, int three, int four, int five) {
        itemTextColorId0 = one;
        itemTextColorId1 = two;
        itemTextColorId2 = three;
        itemTextColorId3 = four;
        itemTextColorId4 = five;
        return this;
    }

    /**
     * Same colour id for the selected text of every tab.
     */
    public BottomTabBar initItemTextSelectedColorId(int one) {
        itemTextSelectedColorId0 = one;
        itemTextSelectedColorId1 = one;
        itemTextSelectedColorId2 = one;
        itemTextSelectedColorId3 = one;
        itemTextSelectedColorId4 = one;
        return this;
    }

    public BottomTabBar initItemTextSelectedColorId(int one, int two, int three, int four, int five) {
        itemTextSelectedColorId0 = one;
        itemTextSelectedColorId1 = two;
        itemTextSelectedColorId2 = three;
        itemTextSelectedColorId3 = four;
        itemTextSelectedColorId4 = five;
        return this;
    }

    /**
     * String resource ids applied to the labels at once, unlike icons and colours; 0 keeps the
     * text from the layout.
     */
    public BottomTabBar initItemName(int one, int two, int three, int four, int five) {
        if (0 != one) {
            item0.setText(one);
        }
        if (0 != two) {
            item1.setText(two);
        }
        if (0 != three) {
            item2.setText(three);
        }
        if (0 != four) {
            item3.setText(four);
        }
        if (0 != five) {
            item4.setText(five);
        }
        return this;
    }

    /**
     * The drag listeners are cleared before the position is checked, so a position outside 0 to 4
     * leaves every badge without a drag listener and changes no other view.
     */
    public void selectedItem(final int position) {
        initBubbleStateListener();
        // Each branch passes the selected ids for the chosen tab and the normal ids for the rest,
        // so selecting re-applies all five tabs; for position 2, tab 2 gets itemSelectedIconId2
        // and tabs 0, 1, 3 and 4 get itemIconId0, 1, 3 and 4.
        if (0 == position) {
            setItemSelectedIcon(itemSelectedIconId0, itemIconId1, itemIconId2, itemIconId3, itemIconId4);
            setItemSelectedBackground(itemSelectedBackgroundId0, itemBackgroundId1, itemBackgroundId2, itemBackgroundId3, itemBackgroundId4);
            setItemTextSelectedColor(itemTextSelectedColorId0, itemTextColorId1, itemTextColorId2, itemTextColorId3, itemTextColorId4);
            setBubbleStateListener(qBadgeView0, position);
        } else if (1 == position) {
            setItemSelectedIcon(itemIconId0, itemSelectedIconId1, itemIconId2, itemIconId3, itemIconId4);
            setItemSelectedBackground(itemBackgroundId0, itemSelectedBackgroundId1, itemBackgroundId2, itemBackgroundId3, itemBackgroundId4);
            setItemTextSelectedColor(itemTextColorId0, itemTextSelectedColorId1, itemTextColorId2, itemTextColorId3, itemTextColorId4);
            setBubbleStateListener(qBadgeView1, position);
        } else if (2 == position) {
            setItemSelectedIcon(itemIconId0, itemIconId1, itemSelectedIconId2, itemIconId3, itemIconId4);
            setItemSelectedBackground(itemBackgroundId0, itemBackgroundId1, itemSelectedBackgroundId2, itemBackgroundId3, itemBackgroundId4);
            setItemTextSelectedColor(itemTextColorId0, itemTextColorId1, itemTextSelectedColorId2, itemTextColorId3, itemTextColorId4);
            setBubbleStateListener(qBadgeView2, position);
        } else if (3 == position) {
            setItemSelectedIcon(itemIconId0, itemIconId1, itemIconId2, itemSelectedIconId3, itemIconId4);
            setItemSelectedBackground(itemBackgroundId0, itemBackgroundId1, itemBackgroundId2, itemSelectedBackgroundId3, itemBackgroundId4);
            setItemTextSelectedColor(itemTextColorId0, itemTextColorId1, itemTextColorId2, itemTextSelectedColorId3, itemTextColorId4);
            setBubbleStateListener(qBadgeView3, position);
        } else if (4 == position) {
            setItemSelectedIcon(itemIconId0, itemIconId1, itemIconId2, itemIconId3, itemSelectedIconId4);
            setItemSelectedBackground(itemBackgroundId0, itemBackgroundId1, itemBackgroundId2, itemBackgroundId3, itemSelectedBackgroundId4);
            setItemTextSelectedColor(itemTextColorId0, itemTextColorId1, itemTextColorId2, itemTextColorId3, itemTextSelectedColorId4);
            setBubbleStateListener(qBadgeView4, position);
        }
    }

    // 刷新消息文字
    public void refreshText(int position, String text) {
        // Positions outside 0 to 4 are ignored; the text goes to the badge unchanged.
        if (0 == position) {
            qBadgeView0.setBadgeText(text);
        } else if (1 == position) {
            qBadgeView1.setBadgeText(text);
        } else if (2 == position) {
            qBadgeView2.setBadgeText(text);
        } else if (3 == position) {
            qBadgeView3.setBadgeText(text);
        } else if (4 == position) {
            qBadgeView4.setBadgeText(text);
        }
    }

    // 刷新消息数量
    public void refreshCount(int position, int num) {
        // Positions outside 0 to 4 are ignored; the number is handed to the badge as given.
        if (0 == position) {
            qBadgeView0.setBadgeNumber(num);
        } else if (1 == position) {
            qBadgeView1.setBadgeNumber(num);
        } else if (2 == position) {
            qBadgeView2.setBadgeNumber(num);
        } else if (3 == position) {
            qBadgeView3.setBadgeNumber(num);
        } else if (4 == position) {
            qBadgeView4.setBadgeNumber(num);
        }
    }

    /**
     * Each callback receives the index, 0 to 4, of the tab whose badge is being dragged.
     */
    public interface OnBubbleStateListener {
        void onDrag(int position);

        void onMove(int position);

        void onRestore(int position);

        void onDismiss(int position);
    }

    /**
     * Receives the index, 0 to 4, of the tapped row or badge.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
