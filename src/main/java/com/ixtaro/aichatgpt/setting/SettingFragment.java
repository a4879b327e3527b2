/*
 * Settings screen whose back, rate, contact, privacy and restore controls are each wired to a
 * handler in initView. Rating and email open external apps only when an activity can handle the
 * intent; a missing mail app falls back to a dialog. Restore runs
 * GoogleBillingManager.syncPurchase and shows a success or failure toast for each reported
 * purchase state. The navbar grows by the top system inset so the title sits below the status bar.
 */
package com.ixtaro.aichatgpt.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.Purchase;
import com.buttontech.base.base.mvvm.BaseViewModel;
import com.buttontech.base.base.mvvm.IBaseView;
import com.buttontech.base.utils.ContextUtil;
import com.buttontech.base.utils.RxUtil;
import com.buttontech.base.utils.UiUtil;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.base.BaseFragment;
import com.ixtaro.aichatgpt.base.WebviewActivity;
import com.ixtaro.aichatgpt.databinding.FragmentSettingBinding;
import com.ixtaro.aichatgpt.dialog.NoEmailDialogFragment;
import com.ixtaro.aichatgpt.iap.GoogleBillingManager;

import io.reactivex.rxjava3.core.Observable;

public class SettingFragment extends BaseFragment<FragmentSettingBinding, BaseViewModel> implements IBaseView {

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 系统边距适配
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            // 系统窗口边距
            Insets bars = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
                            | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.navigationBars());
            // 标题边距
            ViewGroup.LayoutParams layoutParams = binding.navbar.getRoot().getLayoutParams();
            // Example: at density 2, 56dp is 112px; a 48px top inset makes the navbar 160px tall,
            // so the 56dp row sits just under the status bar.
            layoutParams.height = UiUtil.dp2px(56) + bars.top;
            binding.navbar.getRoot().setLayoutParams(layoutParams);
            // The insets are returned unchanged so that children still receive them.
            return insets;
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        binding.navbar.back.setVisibility(View.VISIBLE);
        binding.navbar.back.setOnClickListener(v -> {
            // Back finishes the whole host activity rather than popping this fragment.
            getActivity().finish();
        });
        binding.rateUs.setOnClickListener(v -> {
            rateUs();
        });
        binding.contactUs.setOnClickListener(v -> {
            contactUs();
        });
        binding.privacy.setOnClickListener(v -> {
            openPrivacy();
        });
        binding.restore.setOnClickListener(v -> {
            restore();
        });
    }

    /**
     * No toast appears when billing setup fails or the service disconnects, because the sync
     * listener is never called in those cases.
     */
    public final void restore() {
        // 遍历当前所有的有效订阅信息，如果存在，更新会员权益
        GoogleBillingManager.getInstance().syncPurchase(new GoogleBillingManager.SyncPurchaseListener() {
            @Override
            public void onSyncPurchaseCallBack(int purchaseState) {
                // Each callback gives one toast. PURCHASED shows the success string; any other
                // state, including UNSPECIFIED_STATE from an empty or failed query, shows the
                // failure string. Two purchases found therefore give two toasts.
                Observable.just(UiUtil.getString(purchaseState == Purchase.PurchaseState.PURCHASED ? R.string.restore_succ :
                                R.string.restore_fail))
                        .compose(RxUtil.ioToMain())
                        .subscribe((res) -> {
                            showToast(res);
                        });
            }
        });
    }

    @Override
    public void initData() {
        binding.navbar.title.setText(UiUtil.getString(R.string.setting));
    }


    public final void rateUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.ixtaro.aichatgpt"));
        // Without a matching app, startActivity would throw ActivityNotFoundException; with this
        // check the tap simply does nothing.
        if (intent.resolveActivity(ContextUtil.getAppContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    public final void contactUs() {
        String[] email = new String[]{"contact@support.example"};
        // The subject is empty, so the mail app opens with a blank subject line.
        String subject = "";
        sendEmail(email, subject);
    }

    public final void openPrivacy() {
        // The privacy page opens in the in-app WebviewActivity under the localized privacy title.
        openWebView(UiUtil.getString(R.string.privacy), "http://media.example/aipaint/Privacy_Policy.html");
    }


    public final void openWebView(String title, String url) {
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public void sendEmail(String[] emailAddresses, String subject) {
        // ACTION_SENDTO with a bare mailto: URI matches only mail apps; the recipient goes in
        // EXTRA_EMAIL as an array.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // When no mail app is installed, a dialog is shown instead of launching one.
        if (intent.resolveActivity(ContextUtil.getAppContext().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showNoEmailDialogFragment();
        }
    }

    public void showNoEmailDialogFragment() {
        // Any dialog already shown under the same tag is removed in the same transaction, so
        // repeated taps leave only one dialog on screen.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        Fragment prev = getParentFragmentManager().findFragmentByTag("dialogFragment");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        NoEmailDialogFragment dialogFragment = NoEmailDialogFragment.newInstance("No mail application", "Please contact : help@mail.example");
        dialogFragment.show(fragmentTransaction, "dialogFragment");
        // An empty listener is installed after show, so the dialog's callback has no effect here.
        dialogFragment.setDialogFragmentListener(() -> {
        });
    }

    /**
     * This only defers to the IBaseView default; like the onPause and onResume overrides below, it
     * adds no behavior.
     */
    @Override
    public void initViewObservable() {
        IBaseView.super.initViewObservable();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
