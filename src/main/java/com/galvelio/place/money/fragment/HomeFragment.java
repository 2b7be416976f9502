/*
 * Drives a shop's home screen: it binds the layout, fetches shop, news, banner, cash-out and
 * verification data through RxJava calls, and paints the results into the bound views.
 * onCreateView runs the setup steps and fires the first batch of requests. A "photo" EventBus
 * event fires the same batch again, and pull-to-refresh reloads shop info, banner and the first
 * news page. Each request reads the token from the "login_pref" preferences, is added to one
 * CompositeSubscription that onDestroy unsubscribes, and calls login() on HTTP 401. Responses set
 * flags such as infoSubmitted, provincialActivity and coupon that later responses or clicks read,
 * so what the screen shows depends on which call returns first.
 */
package com.galvelio.place.money.fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.CouponActivity;
import com.galvelio.place.money.activity.HomeActivity;
import com.galvelio.place.money.activity.MyPointActivity;
import com.galvelio.place.money.activity.MyQrActivity;
import com.galvelio.place.money.activity.NewsDetailActivity;
import com.galvelio.place.money.activity.NoticeListActivity;
import com.galvelio.place.money.activity.OrderListActivity;
import com.galvelio.place.money.activity.OverUserInfoActivity;
import com.galvelio.place.money.activity.SelectStoreActivity;
import com.galvelio.place.money.activity.TakePhotoWayActivity;
import com.galvelio.place.money.adapter.HomeNewsAdapter;
import com.galvelio.place.money.adapter.ImageAdapter;
import com.galvelio.place.money.model.AdvertiseInfo;
import com.galvelio.place.money.model.ApplyCashOut;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.GetShopBrieflyInfo;
import com.galvelio.place.money.model.Information;
import com.galvelio.place.money.model.ShopInfo;
import com.galvelio.place.money.model.Success;
import com.galvelio.place.money.model.VerificationStatus;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.CommonUtils;
import com.galvelio.place.money.util.QRcodeUtils;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.view.NoSlidingBanner;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava.HttpException;

public class HomeFragment extends BaseFragment implements BaseFragment.LoginCallback {
	private static String showCashierKey = "SHOW_CASHIER";
	@BindView(R.id.banner)
	NoSlidingBanner banner;
	/**
	 * Each load method adds its request here, and onDestroy unsubscribes all of them.
	 */
	private CompositeSubscription requestSubscription = new CompositeSubscription();
	private String infoIdKey = "infoId";
	private String couponKey = "coupon";

	/**
	 * Set true by any successful cash-out check and false only on a 403; other failures leave the
	 * last value in place. setupShopMenu reads it to hide the info-entry menu item.
	 */
	private boolean infoSubmitted;
	@BindView(R.id.iv_goods_select)
	ImageView ivGoodsSelect;
	@BindView(R.id.tv_tp_status)
	TextView tvTpStatus;
	@BindView(R.id.refreshView)
	XRefreshView refreshView;
	@BindView(R.id.iv_take_phone)
	ImageView ivTakePhoto;
	@BindView(R.id.tv_take_photo)
	TextView tvTakePhoto;
	@BindView(R.id.iv_menu)
	ImageView ivMenu;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.ll_take_photo)
	LinearLayout llTakePhoto;
	@BindView(R.id.ll_bank_card)
	LinearLayout llBankCard;
	@BindView(R.id.recyclerview_news)
	RecyclerView recyclerviewNews;
	@BindView(R.id.sv)
	XScrollView sv;
	@BindView(R.id.rl_top)
	RelativeLayout rlTop;
	@BindView(R.id.iv_syt)
	ImageView ivSyt;
	@BindView(R.id.tv_top_title)
	TextView tvTopTitle;
	@BindView(R.id.ll_coupon)
	LinearLayout llCoupon;

	/**
	 * Created once in initPopupWindow. setupShopMenu adjusts the items inside popupView on every
	 * shop-info response, and showMenu drops the window under ivMenu.
	 */
	PopupWindow popupWindow;
	View popupView;
	// 控制是否显示首页收银师图标
	private boolean showCashier;
	// 控制是否显示首页选货图标
	private boolean showOrderGoods;
	// 与规则类型一起决定是否隐藏拍照入口
	private boolean provincialActivity;
	/**
	 * Grows page by page in loadNews. A pull-to-refresh and each brief-info load clear it.
	 */
	private List<Information.DataBean> newsList = new ArrayList<>();
	/**
	 * Shared by all requests: loadNews and loadVerificationStatus show it, and each request
	 * dismisses it on completion or error if it is still showing. So the first request to finish
	 * hides it for all the others.
	 */
	ProgressDialog progressDialog;
	private HomeNewsAdapter newsAdapter;
	/**
	 * 1-based page number sent as "page". It is reset to 1 on refresh and on each brief-info load,
	 * and incremented before each load-more.
	 */
	private int currentPage = 1;
	/**
	 * Replaced with whatever getCoupon returns on every shop-info response; toShowCoupon reads it.
	 */
	private ShopInfo.CouponDTO coupon;

	private static String shopIdKey = "shop_id";
	private static String positionKey = "position";
	/**
	 * 检测申请提现状态
	 */
	private void checkApplyCashOut() {
		SharedPreferences preferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
		requestSubscription.add(ApiClient.getInstance().createService(getContext(), "https://api.placeholder.example/")
				.fetchApplyCashOut("application/x-www-form-urlencoded",
						preferences.getString("token", ""))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ApplyCashOut>() {
					@Override
					public void onNext(ApplyCashOut response) {
						// Any successful response counts as submitted; the body is not inspected.
						infoSubmitted = true;
					}

					@Override
					public void onCompleted() {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}

					@Override
					public void onError(Throwable e) {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						if (e instanceof HttpException) {
							HttpException exception = (HttpException) e;
							String errMsg = exception.response().message();
							int errCode = exception.response().code();
							// Only 401 and 403 are acted on; other codes and non-HTTP errors leave
							// infoSubmitted unchanged.
							if (errCode == 401) {
								login();
							}
							if (errCode == 403) {
								infoSubmitted = false;
							}
						}
					}
				}));
	}
	/**
	 * 获取新闻列表
	 */
	private void loadNews() {
		// The dialog is shown only if initViews has already created it.
		if (progressDialog != null)
			progressDialog.show();
		SharedPreferences preferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
		Map<String, String> params = new HashMap<>();
		// The caller sets currentPage before calling this method; loadNews itself never changes
		// it.
		params.put("page", currentPage + "");
		requestSubscription.add(ApiClient.getInstance().createService(getActivity(), "https://api.placeholder.example/")
				.fetchInformation("application/x-www-form-urlencoded",
						preferences.getString("token", ""), params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Information>() {
					@Override
					public void onNext(Information response) {
						// Both indicators are stopped, since the same method serves both refresh
						// and load-more.
						refreshView.stopRefresh();
						refreshView.stopLoadMore();
						// 已到最后一页时关闭上拉加载
						if(response.getMeta()!=null){
							// Load-more turns off once the page just fetched is the last one: with
							// last_page 3, pages 1 and 2 keep it on and page 3 turns it off. With
							// no meta it stays on.
							refreshView.setPullLoadEnable(currentPage != response.getMeta().getLast_page());
						}else{
							refreshView.setPullLoadEnable(true);
						}

						// Appends rather than replaces. A refresh or brief-info load clears
						// newsList before calling this method again.
						newsList.addAll(response.getData());
						newsAdapter.notifyDataSetChanged();
					}

					@Override
					public void onCompleted() {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}

					@Override
					public void onError(Throwable e) {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						if (e instanceof HttpException) {
							HttpException exception = (HttpException) e;
							String errMsg = exception.response().message();
							int errCode = exception.response().code();
							if (errCode == 401) {
								login();
							} else {
								ToastUtil.show(getActivity(), "请重试");
							}
						}
						if (e instanceof Exception) {
							if (progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
						}
						// Ending both indicators on error lets the user pull again.
						refreshView.stopLoadMore();
						refreshView.stopRefresh();
					}
				}));
	}
	/**
	 * Packs the four values into the arguments Bundle under the static keys; initViews reads the
	 * two booleans back.
	 */
	public static HomeFragment newInstance(String shop_id,int position, boolean showCashierIntro, boolean showGoodsSelect) {
		HomeFragment f = new HomeFragment();
		Bundle args = new Bundle();
		args.putString(shopIdKey, shop_id);
		args.putInt(positionKey, position);
		args.putBoolean(showCashierKey, showCashierIntro);
		args.putBoolean(showOrderGoodsKey, showGoodsSelect);
		f.setArguments(args);
		return f;
	}
	/**
	 * Static fields are initialised when the class loads, before newInstance can run, so declaring
	 * this key after the method that reads it still works.
	 */
	private static String showOrderGoodsKey = "SHOW_ORDER_GOODS";

	/**
	 * 获取店铺简要信息并更新token
	 */
	private void loadShopBriefInfo() {
		final SharedPreferences preferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
		Map<String, String> params = new HashMap<>();
		params.put("code", "App");
		requestSubscription.add(ApiClient.getInstance().createService(getActivity(), "https://api.placeholder.example/")
				.fetchShopBrieflyInfo("application/x-www-form-urlencoded",
						preferences.getString("token", ""),preferences.getString("shop_id", ""),params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetShopBrieflyInfo>() {
					@Override
					public void onNext(GetShopBrieflyInfo response) {
						// The response carries a new token, and it is stored before loadShopInfo
						// and loadNews are called so both requests send it.
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("token", response.getToken());
						editor.commit();
						loadShopInfo();

						// 加载新闻, again from page 1, since loadNews appends to the list
						newsList.clear();
						newsAdapter.notifyDataSetChanged();
						currentPage = 1;
						loadNews();

						// ivSyt shows only when the caller allowed it and StringUtils reports
						// getIs_cashier as empty; otherwise it takes no space in the layout.
						ivSyt.setVisibility(showCashier && StringUtils.isEmpty(response.getIs_cashier()) ? View.VISIBLE : View.GONE);

						// This is assigned after loadShopInfo is called. That request's onNext is
						// delivered on the main thread only after this callback returns, so the
						// shop-info handler sees the new value. A pull-to-refresh calls
						// loadShopInfo directly and uses whatever value was set last.
						provincialActivity = response.getIs_provincial_activity() == 0 ? true : false;
					}

					@Override
					public void onCompleted() {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}

					@Override
					public void onError(Throwable e) {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						if (e instanceof HttpException) {
							HttpException exception = (HttpException) e;
							String errMsg = exception.response().message();
							int errCode = exception.response().code();
							if (errCode == 401) {
								login();
							} else {
								ToastUtil.show(getActivity(), "请重试");
							}
						}
					}
				}));
	}

	/**
	 * 获取店铺信息
	 */
	private void loadShopInfo() {
		SharedPreferences preferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
		Map<String, String> params = new HashMap<>();
		params.put("code", "App");
		params.put("shopId", preferences.getString("shop_id", ""));
		requestSubscription.add(ApiClient.getInstance().createService(getActivity(), "https://api.placeholder.example/")
				.fetchShopInfo("application/x-www-form-urlencoded",
						preferences.getString("token", ""),params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<ShopInfo>() {
					@Override
					public void onNext(ShopInfo response) {
						// The whole ShopInfo is posted to the default EventBus for other
						// subscribers before the views are filled.
						EventBus.getDefault().post(response);

						tvName.setText(response.getName());
						// Opening values 1, 2 and 3 each set a label and frame; any other value
						// leaves tvStatus as it was.
						if (response.getOpening() == 1) {
							tvStatus.setText("已开通");
							tvStatus.setBackgroundResource(R.drawable.text_opening_stauts_frame);
						} else if (response.getOpening() == 2) {
							tvStatus.setText("未开通");
							tvStatus.setBackgroundResource(R.drawable.text_notopening_stauts_frame);
						} else if (response.getOpening() == 3) {
							tvStatus.setText("停用");
							tvStatus.setBackgroundResource(R.drawable.text_notopening_stauts_frame);
						}

						// Menu visibility uses this response's shop status together with
						// infoSubmitted as it stands at this moment.
						setupShopMenu(response.getShopStatus());

						// The default branch comes first, but it still runs only for types other
						// than 1 and 2, because a Java switch matches case labels regardless of
						// their order.
						switch (response.getType()) {
							default:
								llTakePhoto.setBackground(getResources().getDrawable(R.drawable.agent_take_photo_frame));
								tvTakePhoto.setText("立即拍照");
								tvTpStatus.setText("今天还没有完成拍照任务哦~");
								ivTakePhoto.setVisibility(View.VISIBLE);
								break;
							case 1:
								llTakePhoto.setBackground(getResources().getDrawable(R.drawable.red_agent_take_photo_frame));
								tvTakePhoto.setText("继续拍照");
								tvTpStatus.setText("拍照不合格，您可以继续拍照~");
								ivTakePhoto.setVisibility(View.VISIBLE);
								break;
							case 2:
								llTakePhoto.setBackground(getResources().getDrawable(R.drawable.agent_take_photo_frame));
								tvTakePhoto.setText("今天任务完成");
								tvTpStatus.setText("恭喜您，获得了" + StringUtils.null2Length0(response.getCeditSum()) + "积分");
								ivTakePhoto.setVisibility(View.GONE);
								break;
						}

						// The coupon row shows only for the exact string "1"; null or any other
						// value hides it.
						llCoupon.setVisibility("1".equals(response.getCoupon_status()) ? View.VISIBLE : View.GONE);
						coupon = response.getCoupon();

						// Example: getIs_provincial_activity of 0, which makes provincialActivity
						// true, together with rule_type "0" hides the take-photo row. If either
						// value differs, the row is shown.
						boolean isActivityLimitCumulativeRule = "0".equals(response.getRule_type());
						// 两个条件同时满足时隐藏拍照入口
						llTakePhoto.setVisibility(provincialActivity && isActivityLimitCumulativeRule ?
								View.GONE : View.VISIBLE);
					}

					@Override
					public void onCompleted() {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}

					@Override
					public void onError(Throwable e) {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						if (e instanceof HttpException) {
							HttpException exception = (HttpException) e;
							String errMsg = exception.response().message();
							int errCode = exception.response().code();
							if (errCode == 401) {
								login();
							} else {
								ToastUtil.show(getActivity(), "请重试");
							}
						}
					}
				}));
	}

	/**
	 * onCreateView calls this before any request, so progressDialog exists when a callback
	 * dismisses it. The adapter wraps newsList itself, so the clear and addAll calls made
	 * elsewhere are what it displays after notifyDataSetChanged.
	 */
	private void initViews() {
		EventBus.getDefault().register(this);
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("信息获取中...");
		progressDialog.setCanceledOnTouchOutside(true);
		newsAdapter = new HomeNewsAdapter(getActivity(), newsList);
		// Nested scrolling is off so the list moves with the surrounding XScrollView rather than
		// scrolling on its own.
		recyclerviewNews.setNestedScrollingEnabled(false);
		recyclerviewNews.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerviewNews.setAdapter(newsAdapter);

		initRefreshView();

		newsAdapter.setOnItemClickListener(new HomeNewsAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
				// position indexes newsList, the same list the adapter displays, and the item id
				// is passed as a string under infoIdKey.
				intent.putExtra(infoIdKey, newsList.get(position).getId()+"");

				startActivity(intent);
			}
		});
		showCashier = getArguments().getBoolean(showCashierKey, false);
		showOrderGoods = getArguments().getBoolean(showOrderGoodsKey, false);
	}
	//设置轮播图
	private void setupBanner(String[] models) {
		// Each call installs a new adapter built from the given URLs. Indicator sizes are
		// converted with dp2px and truncated to int; for example, 12 dp at density 2 gives 24 px.
		banner.setAdapter(new ImageAdapter(getContext(), Arrays.asList(models)));
		banner.setIndicator(new RectangleIndicator(getContext()));
		banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12f));
		banner.setIndicatorSpace((int) BannerUtils.dp2px(4f));
		banner.setIndicatorRadius(0);
		banner.addBannerLifecycleObserver(this);
	}

	/**
	 * The layout is inflated with a null parent, so the window's full-width, wrap-height
	 * parameters set its size. Being focusable and outside-touchable lets a tap outside the popup
	 * close it.
	 */
	private void initPopupWindow() {
		popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow, null, false);
		popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
	}

	private void initRefreshView() {
		refreshView.setPullRefreshEnable(true);
		refreshView.setPullLoadEnable(true);
		// lastRefreshTime is static, so the time saved in onDestroy carries over to the next
		// instance of this fragment.
		refreshView.restoreLastRefreshTime(lastRefreshTime);
		refreshView.setMoveHeadWhenDisablePullRefresh(true);
		refreshView.setAutoRefresh(false);
		refreshView.setAutoLoadMore(false);
		refreshView.setMoveForHorizontal(true);
		refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRelease(float dealtDistancePreLoadMore) {
				super.onRelease(dealtDistancePreLoadMore);
			}

			// Shop info, banner and news reload here, while brief info, cash-out and verification
			// status do not. The page must be back at 1 before loadNews reads it.
			@Override
			public void onRefresh(boolean isSilence) {
				loadShopInfo();
				loadAdvertise();
				newsList.clear();
				newsAdapter.notifyDataSetChanged();
				currentPage = 1;
				loadNews();
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				// Incremented before the request so loadNews sends the next page; for example, 1
				// becomes 2.
				currentPage = currentPage + 1;
				loadNews();
			}
		});

		sv.setOnScrollListener(new XScrollView.OnScrollListener() {
			@Override
			public void onScroll(int x, int y, int oldx, int oldy) {

				// y is the scroll offset: a title whose top is 300 shows from y 301 and hides
				// again at y 300 or less.
				if (y > tvTopTitle.getTop()) {
					tvTopTitle.setVisibility(View.VISIBLE);
				} else {
					tvTopTitle.setVisibility(View.GONE);
				}
			}

			@Override
			public void onScrollStateChanged(ScrollView scrollView, int x, boolean clampedX) {

			}
		});
	}

	/**
	 * Items are looked up in popupView on every call, so initPopupWindow must have run before the
	 * first shop-info response. Each setOnClickListener replaces the previous listener rather than
	 * adding another.
	 */
	private void setupShopMenu(int shopStatus) {
		// 设置弹出菜单项
		LinearLayout changeShop = (LinearLayout) popupView.findViewById(R.id.ll_change_shop);
		LinearLayout inputInfo = (LinearLayout) popupView.findViewById(R.id.ll_input_info);
		LinearLayout qr = (LinearLayout) popupView.findViewById(R.id.ll_qr);
		View line1 = popupView.findViewById(R.id.view_line1);
		View line2 = popupView.findViewById(R.id.view_line2);
		if (shopStatus == 0) {
			// shopStatus为0时隐藏切换门店菜单项
			changeShop.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
		} else {
			changeShop.setVisibility(View.VISIBLE);
			line1.setVisibility(View.VISIBLE);
		}

		// A cash-out result that arrives after this call does not change the menu until the next
		// shop-info response.
		if (infoSubmitted) {
			inputInfo.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
		} else {
			inputInfo.setVisibility(View.VISIBLE);
			line2.setVisibility(View.VISIBLE);
		}

		changeShop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), SelectStoreActivity.class);
				startActivity(intent);
				// The host activity is finished after store selection starts, so this screen does
				// not stay underneath it.
				getActivity().finish();
				popupWindow.dismiss();
			}
		});

		inputInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), OverUserInfoActivity.class);
				startActivity(intent);
				popupWindow.dismiss();
			}
		});

		qr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 调用扫一扫
				popupWindow.dismiss();
				// The integrator is built for this fragment, so the scan result comes back through
				// this fragment's onActivityResult.
				IntentIntegrator.forSupportFragment(HomeFragment.this).setBarcodeImageEnabled(true).initiateScan();
			}
		});
	}

	private void loadAdvertise() {
		final SharedPreferences preferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
		requestSubscription.add(ApiClient.getInstance().createService(getContext(), "https://api.placeholder.example/")
				.fetchAdvertise("application/x-www-form-urlencoded",
						preferences.getString("token", ""))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<AdvertiseInfo[]>() {
					@Override
					public void onNext(AdvertiseInfo[] response) {
						// A null or empty array hides the banner instead of setting it up.
						if (response != null && response.length > 0) {
							List<String> urls = new ArrayList<>();
							for (AdvertiseInfo info : response) {
								urls.add(info.getSlide_show());
							}
							setupBanner(urls.toArray(new String[urls.size()]));
							banner.setVisibility(View.VISIBLE);
						} else {
							banner.setVisibility(View.GONE);
						}
					}

					@Override
					public void onCompleted() {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}

					@Override
					public void onError(Throwable e) {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						if (e instanceof HttpException) {
							HttpException exception = (HttpException) e;
							String errMsg = exception.response().message();
							int errCode = exception.response().code();
							if (errCode == 401) {
								login();
							}
						}
					}
				}));
	}

	/**
	 * 获取验证状态,据此调整选货图标的位置
	 */
	private void loadVerificationStatus() {
		if (progressDialog != null)
			progressDialog.show();
		SharedPreferences preferences = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
		requestSubscription.add(ApiClient.getInstance().createService(getContext(), "https://api.placeholder.example/")
				.fetchVerificationStatus("application/x-www-form-urlencoded",
						preferences.getString("token", ""))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<VerificationStatus>() {
					@Override
					public void onNext(VerificationStatus response) {
						// If either flag is 1, the goods icon sits directly under the coupon row
						// with no top margin; otherwise it gets a 60 dp top margin. Both branches
						// keep 20 dp side margins and a 13 dp bottom margin, and show the icon
						// only when showOrderGoods is true.
						boolean enable_huojia = response.getEnable_huojia() == 1 ? true : false;
						boolean enable_didui = response.getEnable_didui() == 1 ? true : false;
						boolean huojiaOrDidui = enable_huojia || enable_didui;

						if (huojiaOrDidui) {
							RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							//设置图片的外边距
							params.setMargins(CommonUtils.dip2px(getContext(),20), 0, CommonUtils.dip2px(getContext(),20), 
									CommonUtils.dip2px(getContext(), 13));
							params.addRule(RelativeLayout.BELOW, R.id.ll_coupon);
							ivGoodsSelect.setLayoutParams(params);
							ivGoodsSelect.setAdjustViewBounds(true);
							ivGoodsSelect.setVisibility(showOrderGoods ? View.VISIBLE : View.GONE);
						} else {
							RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
							//设置图片的外边距
							params.setMargins(CommonUtils.dip2px(getContext(),20), CommonUtils.dip2px(getContext(), 60), CommonUtils.dip2px(getContext(),20), 
									CommonUtils.dip2px(getContext(), 13));
							params.addRule(RelativeLayout.BELOW, R.id.ll_coupon);
							ivGoodsSelect.setLayoutParams(params);
							ivGoodsSelect.setAdjustViewBounds(true);
							ivGoodsSelect.setVisibility(showOrderGoods ? View.VISIBLE : View.GONE);
						}
					}

					@Override
					public void onCompleted() {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
					}

					@Override
					public void onError(Throwable e) {
						if (progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						if (e instanceof HttpException) {
							HttpException exception = (HttpException) e;
							String errMsg = exception.response().message();
							int errCode = exception.response().code();
							if (errCode == 401) {
								login();
							}
						}
					}
				}));
	}

	/**
	 * Static, so the value outlives this instance; onDestroy writes it and initRefreshView reads
	 * it.
	 */
	public static long lastRefreshTime;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters: bind fills the view fields, initViews creates progressDialog and the
		// adapter, and initPopupWindow creates popupView, all before the four requests whose
		// callbacks use them.
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		ButterKnife.bind(this, view);
		setCallback(this);
		initViews();
		initPopupWindow();
		// 获取申请提现状态
		checkApplyCashOut();
		// 获取验证状态
		loadVerificationStatus();
		// 加载店铺信息和新闻
		loadShopBriefInfo();
		// 获取首页轮播图
		loadAdvertise();
		return view;
	}

	@Override
	public void onDestroy() {
		lastRefreshTime = refreshView.getLastRefreshTime();
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Unsubscribing the composite cancels every pending request at once, so their callbacks no
		// longer run after destruction.
		if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
			requestSubscription.unsubscribe();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// A result with a non-null getContents() is handed to QRcodeUtils and consumed. Anything else goes
		// to the superclass.
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
		if (result != null && result.getContents() != null) {
			new QRcodeUtils().launch(getContext(), result.getContents());
			return;
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventBusEntity event) {
		// Only events keyed "photo" are handled, and they run the same four requests as
		// onCreateView. ThreadMode.MAIN delivers the event on the main thread, where the views are
		// touched.
		if ("photo".equals(event.getKey())) {
			// 获取申请提现状态
			checkApplyCashOut();
			// 获取验证状态
			loadVerificationStatus();
			// 加载店铺信息和新闻
			loadShopBriefInfo();
			// 获取首页轮播图
			loadAdvertise();
		}
	}

	@Override
	public void onSuccess(Success success) {

	}

	@Override
	public void onFailure2() {

	}

	@OnClick({R.id.iv_menu})
	public void showMenu(View view) {
		// Offsets are in pixels: the popup opens 180 px left of and 20 px below the menu icon's
		// bottom-left corner.
		popupWindow.showAsDropDown(ivMenu, -180, 20);
	}

	@OnClick({R.id.ll_bank_card, R.id.ll_take_photo})
	public void onViewClicked(View view) {
		// One handler serves both rows and tells them apart by view id; any other id does nothing.
		switch (view.getId()) {
			case R.id.ll_take_photo:
				Intent intentTest3 = new Intent(getActivity(), TakePhotoWayActivity.class);
				startActivity(intentTest3);
				break;
			case R.id.ll_bank_card:
				startActivity(new Intent(getActivity(),OrderListActivity.class));
				break;
		}
	}

	@OnClick(R.id.iv_syt)
	public void cashierIntro(View v) {
		// The host is cast to HomeActivity, and the null check covers a fragment that is no longer
		// attached.
		HomeActivity activity = (HomeActivity) getActivity();
		if(activity != null)
		activity.showCashierTab();
	}
	@OnClick(R.id.iv_goods_select)
	public void ivGoodsSelect(View v) {
		HomeActivity activity = (HomeActivity) getActivity();
		if(activity != null)
			activity.showGoodsSelectTab();
	}


	@OnClick(R.id.ll_my_news)
	public void toMyNews(View v) {
		startActivity(new Intent(getActivity(), NoticeListActivity.class));
	}

	@OnClick(R.id.ll_to_my_point)
	public void toMyPoint(View v) {
		startActivity(new Intent(getActivity(), MyPointActivity.class));
	}

	@OnClick(R.id.ll_my_qr)
	public void toMyQr(View v) {
		startActivity(new Intent(getActivity(), MyQrActivity.class));
	}

	@OnClick(R.id.tv_show_coupon)
	public void toShowCoupon(View v) {
		// coupon stays null until a shop-info response supplies one.
		if (coupon != null) {
			Intent intent = new Intent(getActivity(), CouponActivity.class);
			intent.putExtra(couponKey, coupon);

			startActivity(intent);
		} else {
			ToastUtil.show(getContext(), "请重试");
		}
	}
}
