/*
 * Builds the expanded floating menu: an overlay sized to the screen below the status bar, with a
 * close control on the left or right edge and five function buttons that fan out around it.
 * Construction inflates the layout and places the close control, using either the small window's
 * position or a stored preference. onDraw then picks a circle around that control, paints it, and
 * posts a message. Handling that message snaps the close control to a corner when needed and,
 * once, starts the button fan-out animations. animTranslateOpen records each button's travel so
 * that animTranslateClose can run it backwards. The back key, one other key code, taps outside the
 * circle's bounds and the close control all go through openSmallFloatWindow, which plays the close
 * animation, removes this window and asks FloatWindowManager for the small one; four of the five
 * buttons close the same way and then start an activity, while the flash-light button only calls
 * doFlash.
 */
package app.cleaner.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.floatwindow.app.R;

/**
 * 大浮窗视图：绘制扇形菜单背景并展开系统功能按钮。
 */
public class FloatWindowView extends FrameLayout implements View.OnClickListener {
	private final String TAG = getClass().getName();
	/**
	 * Static, so every instance writes the same pair; both are read from the inflated root's
	 * layout params at the end of init.
	 */
	public static int mViewWidth;
	public static int mViewHeight;

	public static int mStartMemory;
	/**
	 * Gap in dp between the close layout and the big layout's edges. Every use converts it with
	 * DensityUtils.dip2px, and that converted value is also the snapped bottom position of the
	 * close layout.
	 */
	private float mLayoutMemoryMargin =  8;
	/**
	 * Each of the five arrays holds {fromX, toX, fromY, toY} from the last open animation of one
	 * button. animTranslateOpen fills them, choosing the array by the view's tag, and
	 * executeAnimTranslateClose reads them; a null array means that button never opened, so its
	 * close animation is skipped.
	 */
	private float []mMemoryLocation;
	private float [] mFlashLightLocation;

	private float []mSettingLocation ;

	private float []mWeixinLocation ;

	private float []mClearLocation;

	/**
	 * Set by onDraw: true when the circle had to move into a screen corner, which makes
	 * updateSysButtonViewLocation use the corner fan instead of the full-circle layout.
	 */
	private boolean onSide = false;

	/**
	 * Bottom margin of the close layout in pixels, measured up from the bottom of the big layout.
	 * onDraw and the button layout derive the circle centre from it and compare it with two
	 * snapped values: the converted margin (bottom) and big height minus (close height + margin)
	 * (top).
	 */
	private int mLayoutMemoryY = 0;

	/**
	 * Message codes for mHandler; the two view ids serve only as distinct ints. onDraw sends the
	 * first value and updateMemoryViewLocation sends the second.
	 */
	private final int MSG_UPDATE_MEMORY_VIEW_LOCATION = R.id.rl_close_layout;
	private final int MSG_UPDATE_SYS_BUTTON_VIEW_LOCATION = R.id.rl_sys_function;


	/**
	 * Corner chosen by onDraw: 0 keeps init's position, 1 is top-left, 2 bottom-left, 3 top-right
	 * and 4 bottom-right; updateMemoryViewLocation reads it to snap mLayoutMemoryY.
	 */
	private int mMemoryLocainton = 0;
	/**
	 * One-shot guards. onDraw posts on every draw, and these flags make the close-layout snap and
	 * the button fan-out happen only once per view; nothing resets them.
	 */
	private boolean updateMemoryViewLocation = false;
	private boolean updateAppButtonViewLocation = false;
	private boolean updateSysButtonViewLocation = false;
	/**
	 * Open animation length in ms for every button; closing uses 200 ms in animTranslateClose.
	 */
	private long mSYSBtnAnimTranslateTime = 280;

	/**
	 * Builds a TranslateAnimation from the given deltas but does not start it; the caller does.
	 * When it ends, the listener moves the view for real by writing left/top/right/bottom into its
	 * RelativeLayout margins, so the button keeps its end position after the translation is gone.
	 * The caller must pass margins that match the deltas (for example toX 169.7 with a left margin
	 * raised by 169) or the button jumps at the end. The view's params must be
	 * RelativeLayout.LayoutParams for the cast to succeed.
	 */
	private Animation animTranslateOpen(final float fromXDelta, float toXDelta, final float fromYDelta, float toYDelta,final int left , final int top, final int right,final int bottom, final View view, long duration){
		Animation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		// Captured once here; the listener changes and re-applies this same params object when the
		// animation ends.
		final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
		animation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				params.setMargins(left,top,right,bottom);
				view.setLayoutParams(params);
				view.clearAnimation();

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}
		});
		animation.setDuration(duration);
		// 记录各按钮展开时的位移，收起时反向使用
		Object tag = view.getTag();
		// Tags are Integer drawable ids set in initSysFunctionMenu. An untagged or unknown view
		// records nothing and so cannot be animated closed. Both flash-light drawables write the
		// same slot, so either tag gives the same record.
		if(tag != null) {
			switch (((Integer) tag).intValue()) {
				case R.drawable.ic_float_flash_light:
					mFlashLightLocation = new float[]{fromXDelta, toXDelta,fromYDelta, toYDelta};
					break;
				case R.drawable.ic_float_memory:
					mMemoryLocation = new float[]{fromXDelta, toXDelta,fromYDelta, toYDelta};
					break;
				case R.drawable.ic_float_flash_light_on:
					mFlashLightLocation = new float[]{fromXDelta, toXDelta,fromYDelta, toYDelta};
					break;
				case R.drawable.ic_float_setting:
					mSettingLocation = new float[]{fromXDelta, toXDelta,fromYDelta, toYDelta};
					break;
				case R.drawable.ic_float_weixin:
					mWeixinLocation = new float[]{fromXDelta, toXDelta,fromYDelta, toYDelta};
					break;
				case R.drawable.ic_float_clear:
					mClearLocation = new float[]{fromXDelta, toXDelta,fromYDelta, toYDelta};
					break;
				default:
					break;
			}
		}
		return  animation;
	}

	public void spinWait95() {
		int i = 0;
		while (i < 95) {
			i++;
		}
	}

	public void spinWait12() {
		int i = 0;
		while (i < 12) {
			i++;
		}
	}

	public void spinWait69() {
		int i = 0;
		while (i < 69) {
			i++;
		}
	}

	public void spinWait56() {
		int i = 0;
		while (i < 56) {
			i++;
		}
	}


	/**
	 * Plays a recorded open animation backwards. Through its margins, the view already sits at the
	 * open end point, and every open call passes 0 for fromX and fromY. Translating from 0 to -toX
	 * and -toY therefore carries the view back to where it started: an open of (0→169.7, 0→-169.7)
	 * closes as (0→-169.7, 0→169.7). Buttons without a four-element record are skipped, and unlike
	 * opening, nothing rewrites the margins at the end.
	 */
	private void executeAnimTranslateClose(View button, float[] location, int duration){
		if (button != null && location != null && location.length == 4) {
			Animation animation = new TranslateAnimation(location[0], -location[1], location[2], -location[3]);
			animation.setDuration(duration);
			animation.setInterpolator(new DecelerateInterpolator());
			button.startAnimation(animation);
		}
	}

	/**
	 * Time in ms of the last key press that was acted on; -1 means none yet.
	 */
	private long onBackPressTime = -1;


	/**
	 * Both key codes handled here go to openSmallFloatWindow at most once per 500 ms.
	 * dispatchKeyEvent sees both the down event and the up event of one press, so this window
	 * stops a single press from closing twice. The event is still passed to the superclass in
	 * every case.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
			case 82:
				long CurrentTime = System.currentTimeMillis();
				// Example: presses at t=1000 and t=1300 act only once; a press at 1600 acts again
				// because only accepted presses update the stamp, and 1600 - 1000 = 600 > 500.
				if (onBackPressTime == -1 || CurrentTime - onBackPressTime > 500) {
					openSmallFloatWindow();
					onBackPressTime = CurrentTime;
				}
				break;
			case KeyEvent.KEYCODE_BACK:
				CurrentTime = System.currentTimeMillis();
				if (onBackPressTime == -1 || CurrentTime - onBackPressTime > 500) {
					openSmallFloatWindow();
					onBackPressTime = CurrentTime;
				}

				break;
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * Root inflated from float_window_big; mLayoutBig, mCloseLayout and the function buttons are
	 * all looked up inside it.
	 */
	private View mView;
	/**
	 * 系统功能按钮所在布局
	 */
	private RelativeLayout mLayoutSysFunction;
	/**
	 * Full-overlay layout; its layout-param height is the big height that every position
	 * computation in this class measures against.
	 */
	private RelativeLayout mLayoutBig;


	/**
	 * 关闭按钮
	 */
	public ImageButton mCloseBtn;


	/**
	 * Holds the close button; clicking the layout itself also closes, and its bottom margin is
	 * mLayoutMemoryY.
	 */
	private RelativeLayout mCloseLayout;




	/**
	 * The memory button is a RoundProgressBar rather than an ImageButton, but it is tagged, laid
	 * out and animated like the other four.
	 */
	private  RoundProgressBar mBtnFloatMemory;
	private ImageButton mBtnFloatClear;
	private ImageButton mBtnFloatWeixin;
	/**
	 * 闪光灯
	 */
	private ImageButton mBtnFloatFlashLight;
	/**
	 * 进入设置界面
	 */
	private ImageButton mBtnFloatSetting;


	private Context mContext;
	public FloatWindowView(Context context){
		super(context);
		this.mContext = context;
		init();
	}

	/**
	 *  初始化视图
	 */
	private void init(){
		// ViewGroups skip onDraw by default. Without this call the circle is never painted, and
		// because onDraw posts the message that starts the placement chain, the close control and
		// buttons would stay hidden.
		setWillNotDraw(false);
		// Inflated with no parent, so the root gets its layout params from addView below.
		mView =   LayoutInflater.from(mContext).inflate(R.layout.float_window_big, null);
		mLayoutBig = (RelativeLayout)mView.findViewById(R.id.rl_big_layout);
		// The big layout covers the screen width and the height below the status bar; a 1080×1920
		// screen with a 60 px status bar gives 1080×1860. It stays hidden until
		// updateMemoryViewLocation shows it.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext)- StatusBarUtil.getStatusBarHeight(mContext));
		mLayoutBig.setLayoutParams(params);
		mLayoutBig.setVisibility(GONE);

		mCloseLayout = (RelativeLayout)mView.findViewById(R.id.rl_close_layout);
		mCloseBtn = (ImageButton) mView.findViewById(R.id.btn_float_close);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mCloseLayout.getLayoutParams();
		// The close layout hugs whichever side FloatWindowManager reports for the small window; -1
		// is the value of RelativeLayout.TRUE. It is also bottom-aligned, so mLayoutMemoryY acts
		// as its height above the bottom edge.
		if(FloatWindowManager.isInleft(mContext)){
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
		}else{
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		}
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,-1);
		// Without live small-window params, the height comes from a stored preference. Its default
		// is half the usable height, and it is reset to that half when it exceeds the usable
		// height.
		if(FloatWindowManager.mSmallFloatWindowViewParams == null){
			mLayoutMemoryY = PreferenceHelper.getInteger(mContext, AppCipher.decrypt(""), (ScreenUtil.getScreenHeight(mContext)-StatusBarUtil.getStatusBarHeight(mContext))/2);
			if(mLayoutMemoryY > ScreenUtil.getScreenHeight(mContext)- StatusBarUtil.getStatusBarHeight(mContext)) {
				mLayoutMemoryY = (ScreenUtil.getScreenHeight(mContext) - StatusBarUtil.getStatusBarHeight(mContext)) / 2;
			}
		}else{
			// Turns the small window's y, measured from the top, into a distance from the bottom
			// less 40 dp. For example, usable height 1800, y 400 and 40 dp converting to 120 px
			// give 1800 - 400 - 120 = 1280.
			mLayoutMemoryY = ScreenUtil.getScreenHeight(mContext)- StatusBarUtil.getStatusBarHeight(mContext) - FloatWindowManager.mSmallFloatWindowViewParams.y- DensityUtils.dip2px(mContext,40);
		}
		// Clamps to the snapped values. Too near the bottom snaps to the margin, and too near the
		// top snaps to big height minus (close height + margin). With usable height 1800, close
		// height 150 and a margin of 24 px, the limits are 174 and 1626: 100 becomes 24, 1700
		// becomes 1626, and 900 stays.
		if (mLayoutMemoryY < mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
			mLayoutMemoryY  = DensityUtils.dip2px(mContext,mLayoutMemoryMargin);

		}else if (mLayoutMemoryY > params.height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext, mLayoutMemoryMargin))){
			mLayoutMemoryY = mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin));

		}
		// Only the bottom margin carries the position; the other three are the plain converted
		// margin.
		layoutParams.setMargins(DensityUtils.dip2px(mContext,mLayoutMemoryMargin), DensityUtils.dip2px(mContext,mLayoutMemoryMargin), DensityUtils.dip2px(mContext,mLayoutMemoryMargin), mLayoutMemoryY);
		mCloseLayout.setLayoutParams(layoutParams);
		mCloseLayout.setVisibility(GONE);
		mCloseLayout.setOnClickListener(this);
		// Must run after mCloseBtn is found above, because initSysFunctionMenu attaches its click
		// listener.
		initSysFunctionMenu();

		addView(mView);
		// Read right after addView. Because the root was inflated without a parent, these are the
		// params addView supplied, not measured pixel sizes.
		mViewHeight = mView.getLayoutParams().height;
		mViewWidth = mView.getLayoutParams().width;

	}

	/**
	 * Created without a Looper, so it runs on the thread that constructs the view. The two codes
	 * form the chain onDraw → updateMemoryViewLocation → updateSysButtonViewLocation; each step is
	 * posted, so it runs after onDraw returns rather than inside it.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_UPDATE_MEMORY_VIEW_LOCATION:
					updateMemoryViewLocation();
					break;
				case MSG_UPDATE_SYS_BUTTON_VIEW_LOCATION:
					// onSide is read when the message is handled, so it carries the value from the
					// most recent onDraw.
					updateSysButtonViewLocation(onSide);
					break;
				default:
					break;
			}
		}
	};



	/**
	 * 按 mMemoryLocainton 调整关闭按钮布局的位置，然后显示视图并更新系统按钮位置
	 */
	private void updateMemoryViewLocation(){
		// Runs once; later draws still post the message but return here, so the close layout is
		// never snapped again.
		if(updateMemoryViewLocation){
			return ;
		}
		// Cases 1 and 3 (top corners) snap to the top value, and cases 2 and 4 (bottom corners)
		// snap to the margin; 0 leaves init's position. Any later onDraw then sees the snapped
		// value and takes its special-case centre branches.
		switch (mMemoryLocainton){
			case 1:
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mCloseLayout.getLayoutParams();
				mLayoutMemoryY =  mLayoutBig.getLayoutParams().height -  (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin));
				layoutParams.setMargins(DensityUtils.dip2px(mContext,mLayoutMemoryMargin), DensityUtils.dip2px(mContext,mLayoutMemoryMargin), DensityUtils.dip2px(mContext,mLayoutMemoryMargin), mLayoutMemoryY);
				mCloseLayout.setLayoutParams(layoutParams);
				break;
			case 2:
				layoutParams = (RelativeLayout.LayoutParams)mCloseLayout.getLayoutParams();
				mLayoutMemoryY = DensityUtils.dip2px(mContext,mLayoutMemoryMargin);
				layoutParams.setMargins(DensityUtils.dip2px(mContext,mLayoutMemoryMargin), DensityUtils.dip2px(mContext,mLayoutMemoryMargin), DensityUtils.dip2px(mContext,mLayoutMemoryMargin), mLayoutMemoryY);
				mCloseLayout.setLayoutParams(layoutParams);
				break;
			case 3:
				layoutParams = (RelativeLayout.LayoutParams)mCloseLayout.getLayoutParams();
				mLayoutMemoryY = mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin));
				layoutParams.setMargins(DensityUtils.dip2px(mContext,mLayoutMemoryMargin), DensityUtils.dip2px(mContext,mLayoutMemoryMargin), DensityUtils.dip2px(mContext,mLayoutMemoryMargin), mLayoutMemoryY);
				mCloseLayout.setLayoutParams(layoutParams);
				break;
			case 4:
				layoutParams = (RelativeLayout.LayoutParams)mCloseLayout.getLayoutParams();
				mLayoutMemoryY = DensityUtils.dip2px(mContext,mLayoutMemoryMargin);
				layoutParams.setMargins(DensityUtils.dip2px(mContext,mLayoutMemoryMargin), DensityUtils.dip2px(mContext,mLayoutMemoryMargin), DensityUtils.dip2px(mContext,mLayoutMemoryMargin), mLayoutMemoryY);
				mCloseLayout.setLayoutParams(layoutParams);
				break;

		}
		// Showing both layouts here rather than in init keeps them hidden until a circle has been
		// drawn.
		mLayoutBig.setVisibility(VISIBLE);
		mCloseLayout.setVisibility(VISIBLE);
		updateMemoryViewLocation = true;
		// Queues the button fan-out; this id equals MSG_UPDATE_SYS_BUTTON_VIEW_LOCATION.
		mHandler.sendEmptyMessage(R.id.rl_sys_function);
	}

	/**
	 * 在mMemoryLocainton确定的位置下确定系统按钮的位置并执行展开动画
	 */
	private void updateSysButtonViewLocation(boolean isOnSide){
		// One-shot like updateMemoryViewLocation; the flag is set at the end whichever branch
		// placed the buttons.
		if(updateSysButtonViewLocation){
			return;
		}
		// In the corner case, the buttons fan along a quarter arc out from the corner instead of
		// surrounding the close control.
		if(isOnSide){

			// Same radius as onDraw's corner circle, computed with integer division: 1080 / 5 * 2
			// = 432. In landscape it is taken from the screen height instead.
			int windowW = ScreenUtil.getScreenWidth(mContext) / 5 * 2;
			if(StatusBarUtil.isHorizontalScreen(mContext)){
				windowW = ScreenUtil.getScreenHeight(mContext) / 5 * 2;
			}
			{
				//memory , 按钮
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mBtnFloatMemory.getLayoutParams();
				// A button is placed only when mLayoutMemoryY equals one of the two snapped
				// values. updateMemoryViewLocation sets one of them for every corner code; if
				// neither matches, the button stays hidden.
				if( FloatWindowManager.isInleft(mContext) ) {
					//左侧显示
					if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layoutParams.setMargins(0, 0,0, 0);
						mBtnFloatMemory.setLayoutParams(layoutParams);
						mBtnFloatMemory.setVisibility((VISIBLE));
						Animation trans = animTranslateOpen(0, (float) (windowW * Math.cos(0.017453292519943295))
								, 0, (float)(windowW *Math.sin(0.017453292519943295))
								, (int)(windowW *Math.cos(0.017453292519943295)), (int)(windowW *Math.sin(0.017453292519943295)), 0, 0,   mBtnFloatMemory, mSYSBtnAnimTranslateTime);
						mBtnFloatMemory.startAnimation(trans);
					}else if(mLayoutMemoryY ==   DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatMemory.setLayoutParams(layoutParams);
						mBtnFloatMemory.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0, (float) (windowW * Math.sin(0.017453292519943295))
								,   0, -(float)(windowW *Math.cos(0.017453292519943295)),
								 (int)(windowW *Math.sin(0.017453292519943295)), 0, 0, (int)(windowW * Math.cos(0.017453292519943295)),   mBtnFloatMemory, mSYSBtnAnimTranslateTime);
						mBtnFloatMemory.startAnimation(trans);
					}
				}else{
					//右侧显示
					if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layoutParams.setMargins(0,0,0, 0);
						mBtnFloatMemory.setLayoutParams(layoutParams);
						mBtnFloatMemory.setVisibility((VISIBLE));
						Animation trans = animTranslateOpen(0, -(float) (windowW * Math.cos(0.017453292519943295))
								, 0, (float)(windowW *Math.sin(0.017453292519943295)),
								  0,(int)(windowW *Math.sin(0.017453292519943295)), (int)(windowW *Math.cos(0.017453292519943295)), 0,   mBtnFloatMemory, mSYSBtnAnimTranslateTime);
						mBtnFloatMemory.startAnimation(trans);
					}else if(mLayoutMemoryY ==   DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatMemory.setLayoutParams(layoutParams);
						mBtnFloatMemory.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0, -(float) (windowW * Math.sin(0.017453292519943295))
								,
								0, -(float)(windowW *Math.cos(0.017453292519943295))
								, 0, 0
								,(int)(windowW * Math.sin(0.017453292519943295))
								, (int)(windowW * Math.cos(0.017453292519943295)),
								mBtnFloatMemory,
								mSYSBtnAnimTranslateTime);
						mBtnFloatMemory.startAnimation(trans);
					}
				}
			}
			{
				// clean , 按钮
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mBtnFloatClear.getLayoutParams();
				if( FloatWindowManager.isInleft(mContext) ) {
					//左侧显示
					if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layoutParams.setMargins(0,0,0, 0);
						mBtnFloatClear.setLayoutParams(layoutParams);
						mBtnFloatClear.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0,  (float)(windowW * Math.cos(0.4014257279586958)),
								0 ,
								(float)(windowW *Math.sin(0.4014257279586958) ) ,
								(int)(windowW * Math.cos(0.4014257279586958))
								,(int)(windowW *Math.sin(0.4014257279586958)),  0 ,0
								,  mBtnFloatClear, mSYSBtnAnimTranslateTime
						);
						mBtnFloatClear.startAnimation(trans);
					}else if(mLayoutMemoryY ==   DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatClear.setLayoutParams(layoutParams);
						mBtnFloatClear.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0, (float)(windowW * Math.sin(0.4014257279586958)) ,
								0, -(float)(windowW *Math.cos(0.4014257279586958)) ,
								(int)(windowW *Math.sin(0.4014257279586958)) ,0,  0,(int)(windowW * Math.cos(0.4014257279586958)),
								mBtnFloatClear,mSYSBtnAnimTranslateTime);
						mBtnFloatClear.startAnimation(trans);
					}
				}else{
					//右侧显示
					if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatClear.setLayoutParams(layoutParams);
						mBtnFloatClear.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0,   -(float) (windowW * Math.cos(0.4014257279586958))
								, 0, (float)(windowW *Math.sin(0.4014257279586958)),
								  0 ,(int)(windowW *Math.sin(0.4014257279586958)) ,
								(int) (  windowW * Math.cos(0.4014257279586958)), 0,  mBtnFloatClear, mSYSBtnAnimTranslateTime);
						mBtnFloatClear.startAnimation(trans);
					}else if(mLayoutMemoryY ==   DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatClear.setLayoutParams(layoutParams);
						mBtnFloatClear.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0,    -(float)(windowW * Math.sin(0.4014257279586958))
								,
								0 , -(float)(windowW *Math.cos(0.4014257279586958))
								,   0 ,0,(int)(windowW * Math.sin(0.4014257279586958)),(int)(windowW * Math.cos(0.4014257279586958)),
								mBtnFloatClear, mSYSBtnAnimTranslateTime);
						mBtnFloatClear.startAnimation(trans);
					}
				}
			}


			{
				//weixin

				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mBtnFloatWeixin.getLayoutParams();
				if( FloatWindowManager.isInleft(mContext) ) {
					//左侧显示
					if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatWeixin.setLayoutParams(layoutParams);
						mBtnFloatWeixin.setVisibility((VISIBLE));

						Animation trans = animTranslateOpen(0,  (float)(windowW * Math.cos(0.7853981633974483)), 0,
								(float)(windowW * Math.sin(0.7853981633974483)),
								(int) (windowW * Math.cos(0.7853981633974483)),(int)(windowW * Math.sin(0.7853981633974483)),  0,  0,
								mBtnFloatWeixin, mSYSBtnAnimTranslateTime);
						mBtnFloatWeixin.startAnimation(trans);
					}else if(mLayoutMemoryY ==   DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatWeixin.setLayoutParams(layoutParams);
						mBtnFloatWeixin.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0,  (float) (windowW * Math.sin(0.7853981633974483)), 0,
								-(float)(windowW * Math.cos(0.7853981633974483)),
								  (int) (windowW * Math.sin(0.7853981633974483)) ,0,0,(int)(windowW * Math.cos(0.7853981633974483)),
								mBtnFloatWeixin
								,mSYSBtnAnimTranslateTime);
						mBtnFloatWeixin.startAnimation(trans);
					}
				}else{
					//右侧显示
					if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatWeixin.setLayoutParams(layoutParams);
						mBtnFloatWeixin.setVisibility((VISIBLE));
						Animation trans = animTranslateOpen(0, -(float) (windowW * Math.cos(0.7853981633974483)), 0,
								(float)(windowW * Math.sin(0.7853981633974483)),
								0,(int)(windowW * Math.sin(0.7853981633974483)),  (int)(windowW * Math.cos(0.7853981633974483)), 0,
								mBtnFloatWeixin,mSYSBtnAnimTranslateTime
						);
						mBtnFloatWeixin.startAnimation(trans);
					}else if(mLayoutMemoryY ==   DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatWeixin.setLayoutParams(layoutParams);
						mBtnFloatWeixin.setVisibility(VISIBLE);

						Animation trans = animTranslateOpen(0
								,- (float)(windowW * Math.sin(0.7853981633974483)), 0 ,
								-(float)(windowW *Math.cos(0.7853981633974483)),
								0,0, (int)(windowW * Math.sin(0.7853981633974483)),(int)(windowW * Math.cos(0.7853981633974483)),
								mBtnFloatWeixin
								,mSYSBtnAnimTranslateTime);
						mBtnFloatWeixin.startAnimation(trans);
					}
				}
			}
			{
				//  flashlight , 闪光灯
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mBtnFloatFlashLight.getLayoutParams();
				if( FloatWindowManager.isInleft(mContext) ) {
					//左侧显示
					if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layoutParams.setMargins(0,0,0, 0);
						mBtnFloatFlashLight.setLayoutParams(layoutParams);
						mBtnFloatFlashLight.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0,  (float)(windowW * Math.cos(1.1693705988362006)), 0,
								(float)(windowW * Math.sin(1.1693705988362006)),
								(int) (windowW * Math.cos(1.1693705988362006)),(int)(windowW * Math.sin(1.1693705988362006)), 0, 0,
								mBtnFloatFlashLight
								,mSYSBtnAnimTranslateTime);
						mBtnFloatFlashLight.startAnimation(trans);
					}else if(mLayoutMemoryY ==   DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatFlashLight.setLayoutParams(layoutParams);
						mBtnFloatFlashLight.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0,  (float)(windowW * Math.sin(1.1693705988362006)), 0,
								-(float)(windowW * Math.cos(1.1693705988362006)),
								(int) (windowW * Math.sin(1.1693705988362006)),0,  0,(int) (windowW * Math.cos(1.1693705988362006)),
								mBtnFloatFlashLight
								,mSYSBtnAnimTranslateTime);
						mBtnFloatFlashLight.startAnimation(trans);
					}
				}else{
					//右侧显示
					if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layoutParams.setMargins(0,0,0, 0);
						mBtnFloatFlashLight.setLayoutParams(layoutParams);
						mBtnFloatFlashLight.setVisibility((VISIBLE));
						Animation trans = animTranslateOpen(0, -(float) (windowW * Math.cos(1.1693705988362006))
								, 0, (float)(windowW *Math.sin(1.1693705988362006)),
								  0,(int)(windowW *Math.sin(1.1693705988362006)),   (int)(windowW *Math.cos(1.1693705988362006))
								, 0,   mBtnFloatFlashLight, mSYSBtnAnimTranslateTime);
						mBtnFloatFlashLight.startAnimation(trans);
					}else if(mLayoutMemoryY ==   DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatFlashLight.setLayoutParams(layoutParams);
						mBtnFloatFlashLight.setVisibility(VISIBLE);

						Animation trans = animTranslateOpen(0,  -(float)(windowW * Math.sin(1.1693705988362006))
								,
								0, -(float)(windowW *Math.cos(1.1693705988362006))
								,   0
								, 0,
								(int)(windowW * Math.sin(1.1693705988362006)),(int)(windowW * Math.cos(1.1693705988362006)),
								mBtnFloatFlashLight
								,mSYSBtnAnimTranslateTime);
						mBtnFloatFlashLight.startAnimation(trans);
					}
				}
			}
			{
				//  setting   ,设置按钮
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mBtnFloatSetting.getLayoutParams();
				if( FloatWindowManager.isInleft(mContext) ) {
					//左侧显示
					if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatSetting.setLayoutParams(layoutParams);
						mBtnFloatSetting.setVisibility((VISIBLE));
						Animation trans = animTranslateOpen(0,(float) (windowW * Math.cos(1.5533430342749532))
								,0, (float) (windowW * Math.sin(1.5533430342749532))
								, (int) (windowW * Math.cos(1.5533430342749532))
								,(int)(windowW * Math.sin(1.5533430342749532)), 0,0,
								mBtnFloatSetting
								,mSYSBtnAnimTranslateTime);
						mBtnFloatSetting.startAnimation(trans);
					}else if(mLayoutMemoryY ==   DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatSetting.setLayoutParams(layoutParams);
						mBtnFloatSetting.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0,
								(float)(windowW * Math.sin(1.5533430342749532)),
								0,
								-(float)(windowW * Math.cos(1.5533430342749532)),
								(int) (windowW * Math.sin(1.5533430342749532)),
								0,0,(int)( windowW * Math.cos(1.5533430342749532)),
								mBtnFloatSetting
								,mSYSBtnAnimTranslateTime);
						mBtnFloatSetting.startAnimation(trans);
					}
				}else{
					//右侧显示
					if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatSetting.setLayoutParams(layoutParams);
						mBtnFloatSetting.setVisibility((VISIBLE));
						Animation trans = animTranslateOpen(0, -(float) (windowW * Math.cos(1.5533430342749532))
								,   0, (float)(windowW * Math.sin(1.5533430342749532)),
								0,
								(int) (windowW * Math.sin(1.5533430342749532)), (int)( windowW * Math.cos(1.5533430342749532)),0,

								mBtnFloatSetting,mSYSBtnAnimTranslateTime);
						mBtnFloatSetting.startAnimation(trans);
					}else if(mLayoutMemoryY ==   DensityUtils.dip2px(mContext,mLayoutMemoryMargin)){
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
						layoutParams.setMargins(0, 0, 0, 0);
						mBtnFloatSetting.setLayoutParams(layoutParams);
						mBtnFloatSetting.setVisibility(VISIBLE);
						Animation trans = animTranslateOpen(0
								,      -(float) (windowW * Math.sin(1.5533430342749532)),
								0
								, -(float)(windowW * Math.cos(1.5533430342749532))
								, 0
								, 0
								,  (int)(windowW * Math.sin(1.5533430342749532))
								,(int)( windowW * Math.cos(1.5533430342749532)),
								mBtnFloatSetting
								,mSYSBtnAnimTranslateTime);
						mBtnFloatSetting.startAnimation(trans);
					}
				}
			}

		}else {
			// Full-circle case: the radius is screen width (height in landscape) / 4.5, truncated,
			// so (int)(1080 / 4.5) = 240, smaller than the 385 radius onDraw paints at that width.
			int windowW = (int)(ScreenUtil.getScreenWidth(mContext) / 4.5);
			if(StatusBarUtil.isHorizontalScreen(mContext)){
				windowW = (int)(ScreenUtil.getScreenHeight(mContext) / 4.5);
			}
			// left and top centre a button on the close layout, using onDraw's centerX and general
			// centerY, so all five buttons start stacked there. For a 150×150 close layout, 24 px
			// margin, 120×120 button, big height 1800 and mLayoutMemoryY 900: left = 75 + 24 - 60
			// = 39 and top = 1800 - 900 - 87 - 60 = 753.
			int left = mCloseLayout.getLayoutParams().width / 2 + DensityUtils.dip2px(mContext, mLayoutMemoryMargin) - mBtnFloatMemory.getLayoutParams().width / 2;
			int top = mLayoutBig.getLayoutParams().height - mLayoutMemoryY - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext, mLayoutMemoryMargin)) / 2 - mBtnFloatMemory.getLayoutParams().height / 2;
			//判断按钮为左侧还是右侧
			//top margin 从大到小，对应为内存，清理，微信，闪光灯，设置
			if( FloatWindowManager.isInleft(mContext) ) {
				{

					//  memory  , 内存按钮
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnFloatMemory.getLayoutParams();
					// The start margins place the button on the centre, and the end margins add
					// (r·sin a, -r·cos a). Angles 0, 0.785, 1.571, 2.356 and 3.142 rad send the
					// buttons up, up-right, right, down-right and down, all away from the left
					// edge.
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
					layoutParams.setMargins(left, top, 0, 0);
					mBtnFloatMemory.setLayoutParams(layoutParams);
					mBtnFloatMemory.setVisibility(VISIBLE);
					Animation trans = null;
					// At angle 0, sin is 0 and cos is 1, so with r 240 the button ends at left 39,
					// top 753 - 240 = 513, straight above the centre.
					trans = animTranslateOpen(0, (float) (windowW * Math.sin(0.0))
							, 0, -(float) (windowW * Math.cos(0.0)),
							left + (int) (windowW * Math.sin(0.0)), top - (int) (windowW * Math.cos(0.0)), 0, 0
							, mBtnFloatMemory
							, mSYSBtnAnimTranslateTime);

					mBtnFloatMemory.startAnimation(trans);
				}
				{
					//clean  , 清理按钮
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnFloatClear.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
					layoutParams.setMargins(left, top, 0, 0);
					mBtnFloatClear.setLayoutParams(layoutParams);
					mBtnFloatClear.setVisibility(VISIBLE);
					Animation trans = null;
					// At 0.785 rad, (int)(240·0.7071) = 169, so the button ends 169 to the right
					// of the centre and 169 above it.
					trans = animTranslateOpen(0, (float) (windowW * Math.sin(0.7853981633974483))
							, 0, -(float) (windowW * Math.cos(0.7853981633974483)),
							left + (int) (windowW * Math.sin(0.7853981633974483)), top - (int) (windowW * Math.cos(0.7853981633974483)), 0, 0,
							mBtnFloatClear, mSYSBtnAnimTranslateTime);
					mBtnFloatClear.startAnimation(trans);
				}
				{
					//weixin

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnFloatWeixin.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
					layoutParams.setMargins(left, top, 0, 0);
					mBtnFloatWeixin.setLayoutParams(layoutParams);
					mBtnFloatWeixin.setVisibility(VISIBLE);
					Animation trans = animTranslateOpen(0, (float) (windowW * Math.sin(1.5707963267948966))
							, 0, -(float) (windowW * Math.cos(1.5707963267948966)),
							left + (int) (windowW * Math.sin(1.5707963267948966)), top - (int) (windowW * Math.cos(1.5707963267948966)), 0, 0,
							mBtnFloatWeixin, mSYSBtnAnimTranslateTime);
					mBtnFloatWeixin.startAnimation(trans);
				}
				{
					//flash light , 闪光灯

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnFloatFlashLight.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
					layoutParams.setMargins(left, top, 0, 0);
					mBtnFloatFlashLight.setLayoutParams(layoutParams);
					mBtnFloatFlashLight.setVisibility(VISIBLE);
					Animation trans = animTranslateOpen(0, (float) (windowW * Math.sin(2.356194490192345))
							, 0, -(float) (windowW * Math.cos(2.356194490192345)),
							left + (int) (windowW * Math.sin(2.356194490192345)), top - (int) (windowW * Math.cos(2.356194490192345)), 0, 0,
							mBtnFloatFlashLight
							, mSYSBtnAnimTranslateTime);
					mBtnFloatFlashLight.startAnimation(trans);
				}
				{
					//  setting   ,设置按钮

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnFloatSetting.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
					layoutParams.setMargins(left, top, 0, 0);
					mBtnFloatSetting.setLayoutParams(layoutParams);
					mBtnFloatSetting.setVisibility(VISIBLE);

					// At about π, cos is -1, so top - (int)(-240) = top + 240 moves the button
					// straight down; sin is about 1.2e-16 and truncates to 0.
					Animation trans = animTranslateOpen(0, (float) (windowW * Math.sin(3.141592653589793))
							, 0, -(float) (windowW * Math.cos(3.141592653589793)),
							left + (int) (windowW * Math.sin(3.141592653589793)), top - (int) (windowW * Math.cos(3.141592653589793)), 0, 0,
							mBtnFloatSetting,
							mSYSBtnAnimTranslateTime);
					mBtnFloatSetting.startAnimation(trans);
				}
			}else{
				//右侧显示
				{
					//  memory  , 内存按钮
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnFloatMemory.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
					// Mirrored: the start offset goes into the right margin because the params
					// carry ALIGN_PARENT_RIGHT, x deltas are negated, and the end right margin
					// grows by r·sin a, so the buttons fan leftward from the right edge.
					layoutParams.setMargins(0, top, left, 0);
					mBtnFloatMemory.setLayoutParams(layoutParams);
					mBtnFloatMemory.setVisibility(VISIBLE);
					Animation trans = animTranslateOpen(0, -(float) (windowW * Math.sin(0.0))
							, 0, -(float) (windowW * Math.cos(0.0)),
							0, top - (int) (windowW * Math.cos(0.0)),
							left + (int) (windowW * Math.sin(0.0)), 0,
							mBtnFloatMemory,
							mSYSBtnAnimTranslateTime);
					mBtnFloatMemory.startAnimation(trans);
				}
				{
					//clean  , 清理按钮
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnFloatClear.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
					layoutParams.setMargins(0, top, left, 0);
					mBtnFloatClear.setLayoutParams(layoutParams);
					mBtnFloatClear.setVisibility(VISIBLE);
					Animation trans = animTranslateOpen(0, -(float) (windowW * Math.sin(0.7853981633974483))
							, 0, -(float) (windowW * Math.cos(0.7853981633974483)),
							0, top - (int) (windowW * Math.cos(0.7853981633974483)),
							left + (int) (windowW * Math.sin(0.7853981633974483)), 0,
							mBtnFloatClear, mSYSBtnAnimTranslateTime);
					mBtnFloatClear.startAnimation(trans);
				}
				{
					//weixin

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnFloatWeixin.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
					layoutParams.setMargins(0, top, left, 0);
					mBtnFloatWeixin.setLayoutParams(layoutParams);
					mBtnFloatWeixin.setVisibility(VISIBLE);

					Animation trans = animTranslateOpen(0, -(float) (windowW * Math.sin(1.5707963267948966))
							, 0, -(float) (windowW * Math.cos(1.5707963267948966)),
							0, top - (int) (windowW * Math.cos(1.5707963267948966)),
							left + (int) (windowW * Math.sin(1.5707963267948966)), 0,
							mBtnFloatWeixin, mSYSBtnAnimTranslateTime);
					mBtnFloatWeixin.startAnimation(trans);
				}
				{
					//flash light , 闪光灯

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnFloatFlashLight.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
					layoutParams.setMargins(0, top, left, 0);
					mBtnFloatFlashLight.setLayoutParams(layoutParams);
					mBtnFloatFlashLight.setVisibility(VISIBLE);

					Animation trans = animTranslateOpen(0, -(float) (windowW * Math.sin(2.356194490192345))
							, 0, -(float) (windowW * Math.cos(2.356194490192345)),
							0, top - (int) (windowW * Math.cos(2.356194490192345)),
							left + (int) (windowW * Math.sin(2.356194490192345)), 0,
							mBtnFloatFlashLight
							, mSYSBtnAnimTranslateTime);
					mBtnFloatFlashLight.startAnimation(trans);
				}
				{
					//  setting   ,设置按钮

					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnFloatSetting.getLayoutParams();
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
					layoutParams.setMargins(0, top, left, 0);
					mBtnFloatSetting.setLayoutParams(layoutParams);
					mBtnFloatSetting.setVisibility(VISIBLE);

					Animation trans = animTranslateOpen(0, -(float) (windowW * Math.sin(3.141592653589793))
							, 0, -(float) (windowW * Math.cos(3.141592653589793)),
							0, top - (int) (windowW * Math.cos(3.141592653589793)),
							left + (int) (windowW * Math.sin(3.141592653589793)), 0,
							mBtnFloatSetting,
							mSYSBtnAnimTranslateTime);
					mBtnFloatSetting.startAnimation(trans);
				}
			}

		}
		// Set after either branch so that later messages return early.
		updateSysButtonViewLocation = true;


	}


	/**
	 * Closes in three timed steps. The buttons start their 200 ms close animations now; this big
	 * window is removed after the 200 passed to ThreadUtils.postUiThread, matching that animation
	 * length; the small window is created after a further 100, and only when
	 * FloatWindowManager.hasFloatWindow() returns false. Several inputs can call this, and each
	 * call schedules its own removal and creation.
	 */
	public void openSmallFloatWindow(){
		animTranslateClose();
		ThreadUtils.postUiThread(new Runnable() {
			@Override
			public void run() {
				FloatWindowManager.removeBigFloatWindow(mContext);
				ThreadUtils.postUiThread(new Runnable() {
					@Override
					public void run() {
						if (!FloatWindowManager.hasFloatWindow()) {
							FloatWindowManager.createSmallFloatWindow(mContext);
						}
					}
				}, 100);
			}
		}, 200);
	}

	/**
	 *  初始化系统功能菜单
	 */
	private void initSysFunctionMenu(){
		// Finds the five buttons inside the function layout and tags each with its drawable id so
		// that animTranslateOpen can tell them apart. It then aligns them to the small window's
		// side and hides them until updateSysButtonViewLocation lays them out.
		mLayoutSysFunction = (RelativeLayout)mView.findViewById(R.id.rl_sys_function);
		mBtnFloatMemory = (RoundProgressBar)mLayoutSysFunction.findViewById(R.id.rpb_memory);
		// This tag is the key animTranslateOpen switches on; changing it or leaving it out stops
		// that button's close animation.
		mBtnFloatMemory.setTag(R.drawable.ic_float_memory);//drawable id
		RelativeLayout.LayoutParams memoryParams = (RelativeLayout.LayoutParams)mBtnFloatMemory.getLayoutParams();

		mBtnFloatClear = (ImageButton)mLayoutSysFunction.findViewById(R.id.btn_float_clear);
		mBtnFloatClear.setTag(R.drawable.ic_float_clear);
		RelativeLayout.LayoutParams clearParams = (RelativeLayout.LayoutParams)mBtnFloatClear.getLayoutParams();
		mBtnFloatWeixin = (ImageButton)mLayoutSysFunction.findViewById(R.id.btn_float_weixin);
		mBtnFloatWeixin.setTag(R.drawable.ic_float_weixin);
		RelativeLayout.LayoutParams weixinParams = (RelativeLayout.LayoutParams)mBtnFloatWeixin.getLayoutParams();
		mBtnFloatFlashLight = (ImageButton)mLayoutSysFunction.findViewById(R.id.btn_float_flash_light);
		mBtnFloatFlashLight.setTag(R.drawable.ic_float_flash_light);
		RelativeLayout.LayoutParams lightParams = (RelativeLayout.LayoutParams)mBtnFloatFlashLight.getLayoutParams();
		mBtnFloatSetting = (ImageButton)mLayoutSysFunction.findViewById(R.id.btn_float_setting);
		mBtnFloatSetting.setTag(R.drawable.ic_float_setting);
		RelativeLayout.LayoutParams settingParams = (RelativeLayout.LayoutParams)mBtnFloatSetting.getLayoutParams();

		// Horizontal alignment is fixed here at construction. updateSysButtonViewLocation later
		// adds only a top or bottom rule and relies on this rule to place the buttons
		// horizontally.
		if(FloatWindowManager.isInleft(mContext)){
			memoryParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
			clearParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
			weixinParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
			lightParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
			settingParams. addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
		}else {
			memoryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
			clearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
			weixinParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
			lightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
			settingParams. addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);

		}

		// The close button and, from init, the close layout both route to onClick, which closes
		// for either id.
		mCloseBtn.setOnClickListener(this);

		mBtnFloatMemory.setLayoutParams(memoryParams);

		mBtnFloatMemory.setVisibility(GONE);
		mBtnFloatMemory.setOnClickListener(this);
		mBtnFloatClear.setLayoutParams(clearParams);
		mBtnFloatClear.setVisibility(GONE);
		mBtnFloatClear.setOnClickListener(this);
		mBtnFloatWeixin.setLayoutParams(weixinParams);
		mBtnFloatWeixin.setVisibility(GONE);
		mBtnFloatWeixin.setOnClickListener(this);
		mBtnFloatFlashLight.setLayoutParams(lightParams);
		mBtnFloatFlashLight.setVisibility(GONE);
		mBtnFloatFlashLight.setOnClickListener(this);
		mBtnFloatSetting.setLayoutParams(settingParams);
		mBtnFloatSetting.setVisibility(GONE);
		mBtnFloatSetting.setOnClickListener(this);
	}
	/**
	 * 设置菜单区，用于负责点击外部关闭按钮
	 */
	private int mMenuLfet = 0;
	/**
	 * Bounds of the painted circle in this view's drawing coordinates, rewritten by every onDraw;
	 * all four start at 0, so before the first draw only the point (0,0) counts as inside.
	 */
	private int mMenuTop = 0;
	private int mMenuRight=0;
	private int mMenuBottom=0;
	/**
	 * Inclusive test against the circle's bounding rectangle, not the circle itself, so taps in
	 * its corners count as inside. For example, bounds (-286, 428, 484, 1198) accept (480, 430)
	 * even though that point lies about 540 px from the centre (99, 813).
	 */
	private boolean isInMenuArea(int x,int y){
		if(x >= mMenuLfet
				&& x <= mMenuRight
				&& y >= mMenuTop
				&& y <= mMenuBottom){
			return true;
		}
		return false;
	}
	private void setMenuArea(int left,int top, int right, int bottom){
		mMenuLfet = left;
		mMenuTop = top;
		mMenuRight = right;
		mMenuBottom = bottom;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is examined, using raw screen coordinates; a press outside the stored
		// bounds closes to the small window. Touches on the buttons or the close control are
		// consumed by those clickable children and never reach here. Returning true for every
		// event keeps the rest of the gesture coming to this view.
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			if (!isInMenuArea((int)event.getRawX(),(int)event.getRawY())) {
				openSmallFloatWindow();
			}
		}
		return true;
	}

	/**
	 * 1.计算当前圆心绘制位置
	 * 2.绘制背景颜色
	 * 3.绘制扇形
	 * @param canvas
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int left = 0;
		int top = 0;
		int right = 0;
		int bottom = 0;
		int centerX = 0;
		int centerY = 0;
		// centerX is the close layout's horizontal centre measured from its aligned side; centerY
		// is its vertical centre from the top, derived from the bottom margin. Example: close
		// 150×150, margin 24 px, big height 1800, mLayoutMemoryY 900 give centerX = 75 + 24 = 99
		// and centerY = 1800 - 900 - 87 = 813.
		centerX = mCloseLayout.getLayoutParams().width / 2 + DensityUtils.dip2px(mContext,mLayoutMemoryMargin);
		centerY = mLayoutBig.getLayoutParams().height -  mLayoutMemoryY - (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))/2 ;
		// When the position is snapped, the centre comes straight from the edge: the bottom snap
		// gives big height - 87 (1713 in the example) and the top snap gives 87.
		if(mLayoutMemoryY == DensityUtils.dip2px(mContext,mLayoutMemoryMargin)) {
			centerY =    mLayoutBig.getLayoutParams().height -(mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))/2;
		}else if(mLayoutMemoryY ==  mLayoutBig.getLayoutParams().height- (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext,mLayoutMemoryMargin))){
			centerY = (mCloseLayout.getLayoutParams().height + DensityUtils.dip2px(mContext, mLayoutMemoryMargin)) / 2;
		}
		// Left side: first try a full circle with radius screen width / 2.8 (height in landscape).
		// It fits when the button height plus the radius is smaller than the room above the centre
		// (upper half) or below it (lower half); otherwise a larger corner circle is used and a
		// corner code is stored.
		if( FloatWindowManager.isInleft(mContext) ){
			int canResizeWivth = (int)(ScreenUtil.getScreenWidth(mContext)/2.8);
			if(StatusBarUtil.isHorizontalScreen(mContext)){
				canResizeWivth = (int)(ScreenUtil.getScreenHeight(mContext)/2.8);
			}
			if(  centerY  <=  ScreenUtil.getScreenHeight(mContext)/2){
				// With radius (int)(1080 / 2.8) = 385 and button height 150, centerY 813 > 535, so
				// the bounds are (-286, 428, 484, 1198). The negative left simply lets the circle
				// run off screen.
				if( centerY > mBtnFloatMemory.getLayoutParams().height+canResizeWivth){
					left = -(canResizeWivth - centerX);
					top =   centerY - canResizeWivth ;
					right =  centerX +canResizeWivth;
					bottom = centerY +canResizeWivth;
					onSide = false;
				}else{
					// Too close to the top: the radius becomes 2/5 of the width (432 at 1080) and
					// the circle is centred at (centerX, centerX) in the top-left corner, for
					// example (-333, -333, 531, 531) with centerX 99; corner code 1.
					canResizeWivth =  ScreenUtil.getScreenWidth(mContext)/5*2;
					if(StatusBarUtil.isHorizontalScreen(mContext)){
						canResizeWivth = ScreenUtil.getScreenHeight(mContext)/5*2;
					}
					left = -(canResizeWivth - centerX);
					bottom =  right =  centerX+canResizeWivth;
					top = left;
					mMemoryLocainton = 1;
					onSide = true;
				}
			}else{
				// Lower half: the room below the centre is checked instead of the room above.
				if(  mLayoutBig.getLayoutParams().height -  centerY > mBtnFloatMemory.getLayoutParams().height+canResizeWivth){
					left = -(canResizeWivth - centerX);
					top =  centerY - canResizeWivth ;
					right =  centerX +canResizeWivth;
					bottom = centerY +canResizeWivth;
					onSide = false;
				}else{
					// Corner code 2 keeps the current centerY for this draw;
					// updateMemoryViewLocation then snaps the close layout to the bottom, and any
					// later draw uses the bottom-snap centre.
					canResizeWivth =  ScreenUtil.getScreenWidth(mContext)/5*2;
					if(StatusBarUtil.isHorizontalScreen(mContext)){
						canResizeWivth = ScreenUtil.getScreenHeight(mContext)/5*2;
					}
					left = -(canResizeWivth - centerX);
					top =  centerY - canResizeWivth ;
					right =  centerX +canResizeWivth;
					bottom = centerY +canResizeWivth;
					mMemoryLocainton = 2;
					onSide = true;
				}
			}
		}else{
			int canResizeWivth = (int)(ScreenUtil.getScreenWidth(mContext)/2.8);
			if(StatusBarUtil.isHorizontalScreen(mContext)){
				canResizeWivth = (int)(ScreenUtil.getScreenHeight(mContext)/2.8);
			}
			if(  centerY  <=  ScreenUtil.getScreenHeight(mContext)/2){
				if( centerY > mBtnFloatMemory.getLayoutParams().height+canResizeWivth){
					// The right side mirrors the left around the right edge. The full circle is
					// centred at (big width - centerX, centerY), so a width of 1080 gives left
					// 1080 - 484 = 596 and right 385 - 99 + 1080 = 1366.
					left = mLayoutBig.getLayoutParams().width - (centerX+canResizeWivth);
					top = centerY - canResizeWivth;
					right =( canResizeWivth-centerX)+mLayoutBig.getLayoutParams().width;
					bottom =  centerY+ canResizeWivth;
					onSide = false;
				}else{
					canResizeWivth =  ScreenUtil.getScreenWidth(mContext)/5*2;
					if(StatusBarUtil.isHorizontalScreen(mContext)){
						canResizeWivth = ScreenUtil.getScreenHeight(mContext)/5*2;
					}
					// Top-right corner circle centred at (screen width - centerX, centerX). With
					// 1080 and 432 it gives bottom 531, left 549, top -333 and right 1413; corner
					// code 3.
					int originW = ScreenUtil.getScreenWidth(mContext);
					bottom = canResizeWivth + centerX;
					left = originW - bottom;
					top = -(canResizeWivth - centerX);
					right = ScreenUtil.getScreenWidth(mContext) + (canResizeWivth-centerX);
					mMemoryLocainton = 3;
					onSide = true;
				}
			}else{
				mLayoutBig.getLayoutParams();
				if(  mLayoutBig.getLayoutParams().height -  centerY > mBtnFloatMemory.getLayoutParams().height+canResizeWivth){
					left = ScreenUtil.getScreenWidth(mContext) - (centerX+canResizeWivth);
					top = centerY - canResizeWivth;
					right =  (canResizeWivth - centerX)+ScreenUtil.getScreenWidth(mContext);
					bottom = centerY+canResizeWivth;
					onSide = false;
				}else{
					canResizeWivth =  ScreenUtil.getScreenWidth(mContext)/5*2;
					if(StatusBarUtil.isHorizontalScreen(mContext)){
						canResizeWivth = ScreenUtil.getScreenHeight(mContext)/5*2;
					}
					// Bottom-right corner circle, still centred on the current centerY; code 4
					// makes updateMemoryViewLocation snap to the bottom.
					left = ScreenUtil.getScreenWidth(mContext) - (centerX+canResizeWivth);
					top = centerY - canResizeWivth;
					right = (canResizeWivth - centerX)+ScreenUtil.getScreenWidth(mContext);
					bottom = centerY + canResizeWivth ;
					mMemoryLocainton = 4;
					onSide = true;
				}
			}
		}

		// A new Paint on every draw; the fill and the circle use the same colour resource.
		Paint paint =new Paint();
		paint.setColor(mContext.getResources().getColor(R.color.flow_window_sector_menu_bg));
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
//填充背景的透明度
		canvas.drawRect(0, 0, ScreenUtil.getScreenWidth(mContext), ScreenUtil.getScreenHeight(mContext),paint);

		paint.setColor(mContext.getResources().getColor(R.color.flow_window_sector_menu_bg));
		RectF sectorRect = new RectF(left,top,right,bottom);
		// A full 360 arc with the centre included, painted over the full-screen fill in the same
		// colour, so where that colour has transparency the circle appears denser than the rest of
		// the screen.
		canvas.drawArc(sectorRect,0,360,true,paint);

		// Stored before the message is sent, so any touch after this draw is tested against the
		// circle just painted.
		setMenuArea(left,top,right,bottom);
		// Posts the chain on every draw; the flags in the handler targets turn every post after
		// the first into a no-op.
		mHandler.sendEmptyMessage(R.id.rl_close_layout);
	}

	@Override
	public void onClick(View v) {
		// Both close ids go to openSmallFloatWindow. The flash light acts without closing, and the
		// other four buttons close first and launch an activity later.
		switch (v.getId()){
			case R.id.btn_float_clear:
				showClear();
				break;
			case  R.id.btn_float_close:
				openSmallFloatWindow();
				break;
			case R.id.btn_float_flash_light:
				setFlashLight();
				break;
			case R.id.rl_close_layout:
				openSmallFloatWindow();
				break;
			case R.id.rpb_memory:
				showMemory();
				break;
			case R.id.btn_float_setting:
				showSetting();
				break;
			case R.id.btn_float_weixin:
				showWeixin();
				break;
			default:
				break;
		}

	}

	/**
	 * Delegates to doFlash on the CameraStateHolder singleton's notification receiver; the menu
	 * stays open.
	 */
	private void setFlashLight(){
		CameraStateHolder.getInstance(mContext)
				.getNotificationReceiver().doFlash();
	}
	/**
	 * Starts closing at once and launches the main page 300 after posting, the same total delay at
	 * which openSmallFloatWindow's nested step creates the small window. The intent is limited to
	 * this app's package and carries two extras whose keys and values come from AppCipher.decrypt.
	 * FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity, and
	 * setFlags replaces any flags MainPageHelper put on the intent.
	 */
	private void showClear(){
		openSmallFloatWindow();
		ThreadUtils.postUiThread(new Runnable(){
			@Override
			public void run() {
				Intent i = MainPageHelper.getMainPageIntent(mContext);
				i.setPackage(mContext.getPackageName());
				i.putExtra(AppCipher.decrypt(""), AppCipher.decrypt(""));
				i.putExtra(AppCipher.decrypt(""), AppCipher.decrypt(""));


				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle extras = new Bundle();

				i.putExtras(extras);
				mContext.startActivity(i);
			}

		}
				, 300);
	}


	/**
	 * Same sequence and the same intent construction as showClear.
	 */
	private void showMemory(){
		openSmallFloatWindow();
		ThreadUtils.postUiThread(new Runnable(){
			@Override
			public void run() {
				Intent i = MainPageHelper.getMainPageIntent(mContext);
				i.setPackage(mContext.getPackageName());
				i.putExtra(AppCipher.decrypt(""), AppCipher.decrypt(""));
				i.putExtra(AppCipher.decrypt(""), AppCipher.decrypt(""));


				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle extras = new Bundle();

				i.putExtras(extras);
				mContext.startActivity(i);
			}

		}
				, 300);
	}

	/**
	 * Same sequence and the same intent construction as showClear.
	 */
	private void showWeixin(){

		openSmallFloatWindow();
		ThreadUtils.postUiThread(new Runnable(){
			@Override
			public void run() {
				Intent i = MainPageHelper.getMainPageIntent(mContext);
				i.setPackage(mContext.getPackageName());
				i.putExtra(AppCipher.decrypt(""), AppCipher.decrypt(""));
				i.putExtra(AppCipher.decrypt(""), AppCipher.decrypt(""));


				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle extras = new Bundle();

				i.putExtras(extras);
				mContext.startActivity(i);
			}

		}
				, 300);
	}
	/**
	 * Also closes first, but the intent is built from an action string returned by
	 * AppCipher.decrypt, with no package limit, so the system resolves the handling activity;
	 * startActivity throws ActivityNotFoundException if nothing matches.
	 */
	private void showSetting(){

		openSmallFloatWindow();
		ThreadUtils.postUiThread(new Runnable(){
			@Override
			public void run() {
				Intent i = new Intent(AppCipher.decrypt(""));

				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				mContext.startActivity(i);
			}

		}
				, 300);
	}
	/**
	 * Starts all five reverse animations together at 200 ms each; executeAnimTranslateClose skips
	 * any button that never opened.
	 */
	private void animTranslateClose(){

		executeAnimTranslateClose(mBtnFloatMemory, mMemoryLocation, 200);
		executeAnimTranslateClose(mBtnFloatClear, mClearLocation, 200);
		executeAnimTranslateClose(mBtnFloatWeixin, mWeixinLocation, 200);
		executeAnimTranslateClose(mBtnFloatFlashLight, mFlashLightLocation, 200);
		executeAnimTranslateClose(mBtnFloatSetting, mSettingLocation, 200);
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		FloatWindowManager.removeFloatWindow(mContext);
	}
}
