/*
 * Runs the subscription offer screen. The user picks weekly or yearly, and pay then connects to
 * Google Play Billing, looks up that subscription and opens the purchase flow. The selection lives
 * in the two radio buttons and yearSelected, which weekClick and yearClick keep in step, but pay
 * reads only the weekly radio button. The isGuide argument set through newInstance decides the
 * close button's top margin and where the user goes after buying or closing. Inside the guide the
 * user moves on to MainActivity with firstUse cleared. Opened from SubActivity, the screen just
 * finishes the host. Restore asks the billing manager to resync purchases and toasts the outcome.
 */
package com.ixtaro.aichatgpt.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.buttontech.base.base.BaseApplication;
import com.buttontech.base.base.mvvm.BaseMvvmFragment;
import com.buttontech.base.base.mvvm.BaseViewModel;
import com.buttontech.base.base.mvvm.IBaseView;
import com.buttontech.base.utils.CollectionUtil;
import com.buttontech.base.utils.LogUtil;
import com.buttontech.base.utils.RxUtil;
import com.buttontech.base.utils.SpUtil;
import com.buttontech.base.utils.UiUtil;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.base.WebviewActivity;
import com.ixtaro.aichatgpt.config.AppConfig;
import com.ixtaro.aichatgpt.databinding.FragmentSubBinding;
import com.ixtaro.aichatgpt.home.MainActivity;
import com.ixtaro.aichatgpt.iap.GoogleBillHelper;
import com.ixtaro.aichatgpt.iap.GoogleBillingListener;
import com.ixtaro.aichatgpt.iap.GoogleBillingManager;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class SubFragment extends BaseMvvmFragment<FragmentSubBinding, BaseViewModel> implements IBaseView {

    /**
     * Read from the arguments in initData; true when this page ends the guide pager, false when
     * SubActivity hosts it.
     */
    public boolean isGuide;
    /**
     * Index 0 is the weekly subscription and index 1 the yearly one; pay picks between them by the
     * weekly radio button.
     */
    public String[] productIds = new String[]{"com.pinisotech.aichatgpt.weekly", "com.ixtaro.aichatgpt.yearly"};
    /**
     * Starts false, so taps on the week option do nothing until year has been chosen once; only
     * the two click handlers change it.
     */
    public boolean yearSelected;
    /**
     * Created in initData, and used by pay for the product lookup and by openGooglePlay for the
     * purchase flow.
     */
    public GoogleBillHelper googleBillHelper;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_sub;
    }

    @Override
    public void initView() {
        super.initView();
        // Same inset handling as the guide picture pages, so the close button and the footer stay
        // clear of the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
                            | WindowInsetsCompat.Type.displayCutout()
                            | WindowInsetsCompat.Type.navigationBars());
            binding.getRoot().setPadding(
                    binding.getRoot().getPaddingLeft(),
                    insets.top,
                    binding.getRoot().getPaddingRight(),
                    insets.bottom);
            return windowInsets;
        });
                // Each plan card and its radio button share one handler, so tapping either selects
                // the plan.
                binding.week.setOnClickListener(v -> {
            weekClick();
        });
        binding.weekRb.setOnClickListener(v -> {
            weekClick();
        });
        binding.year.setOnClickListener(v -> {
            yearClick();
        });
        binding.yearRb.setOnClickListener(v -> {
            yearClick();
        });

        binding.privacy.setOnClickListener(v -> {
            openPrivacy();
        });

        binding.close.setOnClickListener(v -> {
            startMain();
        });

        binding.buttonStart.setOnClickListener(v -> {
            pay();
        });

        binding.restore.setOnClickListener(v -> {
            restore();
        });

    }

    public final void weekClick() {
        // Acts only when switching away from year, so repeated week taps do nothing. Both radio
        // buttons are set explicitly so exactly one stays checked.
        if (yearSelected) {
            // 切换选中样式
            binding.week.setBackground(UiUtil.getDrawable(R.drawable.sub_selected_bg));
            binding.year.setBackground(UiUtil.getDrawable(R.drawable.sub_unselect_bg));
            yearSelected = false;

            binding.weekRb.setChecked(true);
            binding.yearRb.setChecked(false);
        }
    }

    public final void yearClick() {
        // Mirror of weekClick: acts only when week was selected, then swaps backgrounds and radio
        // states.
        if (!yearSelected) {
            // 切换选中样式
            binding.year.setBackground(UiUtil.getDrawable(R.drawable.sub_selected_bg));
            binding.week.setBackground(UiUtil.getDrawable(R.drawable.sub_unselect_bg));
            yearSelected = true;

            binding.yearRb.setChecked(true);
            binding.weekRb.setChecked(false);
        }
    }

    public final void restore() {
        // The callback's code picks the message: 1 gives restore_succ, and any other value gives
        // restore_fail. The message then goes through RxUtil.ioToMain before the subscriber shows
        // it as a toast.
        GoogleBillingManager.getInstance().syncPurchase(code -> {
            Observable.just(UiUtil.getString(code == 1 ? R.string.restore_succ : R.string.restore_fail))
                    .compose(RxUtil.ioToMain())
                    .subscribe(msg -> {
                        showToast(msg);
                    });
        });
    }

    public final void startMain() {
        // Finishes the host activity after starting MainActivity, then writes firstUse as false,
        // the same flag the guide's skip button writes.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().finish();
        SpUtil.putBoolean("com.ixtaro.aichatgpt", "firstUse", false);
    }

    public final void openPrivacy() {
        openWebView(UiUtil.getString(R.string.privacy), "http://privacy.example/aipaint/Privacy_Policy.html");
    }

    /**
     * Passes the page address and title as extras named url and title.
     */
    public final void openWebView(String title, String url) {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        // isGuide comes from the argument set in newInstance. It decides the close button margin
        // here and the exit path in handlePurchaseSucc.
        isGuide = getArguments().getBoolean("isGuide");

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.close.getLayoutParams();
        // Inside the guide the close button sits 20dp from the top, and on its own screen 40dp.
        // The cast relies on close being laid out in a RelativeLayout.
        layoutParams.topMargin = isGuide ? UiUtil.dp2px(20) : UiUtil.dp2px(40);
        binding.close.setLayoutParams(layoutParams);

        googleBillHelper = new GoogleBillHelper();
    }


    @Override
    public void initViewObservable() {
        IBaseView.super.initViewObservable();
    }

    public static SubFragment newInstance(boolean guide) {
        Bundle args = new Bundle();
        SubFragment fragment = new SubFragment();
        args.putBoolean("isGuide", guide);
        fragment.setArguments(args);
        return fragment;
    }

    public final void pay() {
        // Only the weekly radio button decides: checked gives productIds[0], otherwise
        // productIds[1]; yearSelected is not consulted.
        String productId = binding.weekRb.isChecked() ? productIds[0] : productIds[1];

        // Each tap creates the client and starts a connection again. The product query runs only
        // once setup reports OK, and any other response code ends the attempt here.
        GoogleBillingManager.getInstance().createClient(BaseApplication.getInstance());
        GoogleBillingManager.getInstance().startConn(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }

                LogUtil.i("SubFragment", "connect ok");
                // 查询商品详情
                googleBillHelper.onQuerySkuDetailsAsync(new GoogleBillingListener() {
                    @Override
                    public void onProductDetailsSus(List<ProductDetails> pds) {
                        LogUtil.i("SubFragment", "onProductDetailsSus ok " + pds.size());
                        if (!CollectionUtil.isEmpty(pds)) {
                            // 拿到ProductDetails去打开google支付
                            openGooglePlay(pds.get(0));
                        }
                    }

                }, "subs", productId);
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtil.e("SubFragment", "connect fail");
            }
        });

    }

    public final void openGooglePlay(ProductDetails pd) {
        LogUtil.i("SubFragment", "openGooglePlay start");
        // The listener receives the purchase result, the activity hosts the Play purchase screen,
        // and pd names the subscription to buy.
        googleBillHelper.onOpenGooglePlay(new GoogleBillingListener() {
                                              @Override
                                              public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                                                  LogUtil.i("SubFragment", "openGooglePlay end " + billingResult.getResponseCode());
                                                  // On OK, every returned purchase goes through
                                                  // handlePurchase. ITEM_ALREADY_OWNED goes straight
                                                  // to the success path, so an existing subscriber
                                                  // still moves on. Any other code, such as a cancel,
                                                  // leaves this screen as it is.
                                                  if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                                                      for (Purchase purchase : purchases) {
                                                          // 处理购买并提供内容给用户
                                                          handlePurchase(purchase);
                                                      }
                                                  } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                                                      handlePurchaseSucc();
                                                  }
                                              }
                                          }
                , getActivity()
                , pd
        );
    }

    public final void handlePurchase(Purchase purchase) {
        LogUtil.i("SubFragment", "handlePurchase purchases start");
        // Only the PURCHASED state grants access; any other state changes nothing. An
        // unacknowledged purchase is acknowledged with its token, and the subscribed flag is set
        // right after that call is issued.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                GoogleBillingManager.getInstance().getBillingClient().acknowledgePurchase(acknowledgePurchaseParams,
                        billingResult -> {});
            }
            AppConfig.getInstance().setSubUser(true);
            handlePurchaseSucc();
        }
    }

    public final void handlePurchaseSucc() {
        LogUtil.i("SubFragment", "handlePurchaseSucc");
        // Inside the guide this moves on to MainActivity and clears firstUse. Opened from
        // SubActivity, it just finishes that activity.
        if (isGuide) {
            startMain();
        } else {
            getActivity().finish();
        }
    }
}
