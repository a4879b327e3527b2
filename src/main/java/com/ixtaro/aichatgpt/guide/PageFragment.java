/*
 * Shows one picture page of the guide. newInstance copies a GuideBean's image, texts and flag into
 * the fragment arguments, and initView reads them back into the views. Because the data lives in
 * arguments rather than fields, it is still there when the system recreates the fragment. initView
 * also attaches an inset listener that keeps the layout's side padding but replaces top and bottom
 * padding with the system bar and cutout sizes.
 */
package com.ixtaro.aichatgpt.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.buttontech.base.base.mvvm.BaseMvvmFragment;
import com.buttontech.base.base.mvvm.BaseViewModel;
import com.buttontech.base.base.mvvm.IBaseView;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.databinding.FragmentGuideBinding;

public class PageFragment extends BaseMvvmFragment<FragmentGuideBinding, BaseViewModel> implements IBaseView {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();
        // Side padding is read back from the view so only top and bottom follow the insets.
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
                Bundle bundle  = this.getArguments();
        // Without arguments the views keep what the layout declares.
        if (bundle != null) {
            binding.desc.setText(bundle.getString("desc"));
            binding.subDesc.setText(bundle.getString("subDesc"));
            binding.image.setImageResource(bundle.getInt("image"));
        }
    }

    @Override
    public void initViewObservable() {
        IBaseView.super.initViewObservable();
    }

    public static PageFragment newInstance(GuideBean guideBean) {
        Bundle args = new Bundle();
        PageFragment fragment = new PageFragment();
        // The keys written here must match those read in initView: image, desc and subDesc.
        args.putInt("image", guideBean.imageResId);
        args.putString("desc", guideBean.desc);
        args.putString("subDesc", guideBean.subDesc);
        args.putBoolean("isLast", guideBean.isLast);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_guide;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {

    }


}
