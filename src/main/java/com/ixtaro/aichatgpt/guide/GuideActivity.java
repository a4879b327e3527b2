/*
 * Shows the first-run guide as a ViewPager2 of pages. initData builds three GuideBean entries,
 * gives them to a GuideFragmentAdapter and wires the skip and next buttons. The first two entries
 * carry text and image resources. The third is only flagged isLast, because the adapter always
 * turns the final position into a subscription page. A page-change callback keeps mCurPos in step
 * with swipes, so swiping and the next button share one position. Skipping starts MainActivity,
 * stores firstUse as false and finishes this screen.
 */
package com.ixtaro.aichatgpt.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.buttontech.base.base.mvvm.BaseViewModel;
import com.buttontech.base.utils.SpUtil;
import com.buttontech.base.utils.UiUtil;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.base.BaseActivity;
import com.ixtaro.aichatgpt.databinding.ActivityGuideBinding;
import com.ixtaro.aichatgpt.home.MainActivity;
import com.ixtaro.aichatgpt.home.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<ActivityGuideBinding, BaseViewModel> {

    public GuideFragmentAdapter guideFragmentAdapter;
    /**
     * Index of the page on screen, starting at page 0; written by both the swipe callback and the
     * next button.
     */
    public int mCurPos = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public MainViewModel initViewModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pads the root by the status bar, cutout and navigation bar insets so the pager and
        // buttons stay inside the visible area, with side padding forced to 0. Returning the
        // insets unconsumed lets them keep dispatching to child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
                            | WindowInsetsCompat.Type.displayCutout()
                            | WindowInsetsCompat.Type.navigationBars());
            binding.getRoot().setPadding(0, insets.top, 0, insets.bottom);
            return windowInsets;
        });
    }

    @Override
    public void initData() {
        // 构建引导页数据
        List<GuideBean> mGuideBeanList = new ArrayList<>();
        // The order in which beans are added is the page order; the adapter treats the last index
        // as the subscription page.
        GuideBean guideBean1 = new GuideBean();
        guideBean1.desc = UiUtil.getString(R.string.guide_desc_1);
        guideBean1.subDesc = UiUtil.getString(R.string.guide_sub_desc_1);
        guideBean1.imageResId = R.drawable.guide_1;

        GuideBean guideBean2 = new GuideBean();
        guideBean2.desc = UiUtil.getString(R.string.guide_desc_2);
        guideBean2.subDesc = UiUtil.getString(R.string.guide_sub_desc_2);
        guideBean2.imageResId = R.drawable.guide_2;

        GuideBean guideBean3 = new GuideBean();
        // Only the flag is set; text and image stay unset because the adapter never builds a
        // picture page for the last position.
        guideBean3.isLast = true;

        mGuideBeanList.add(guideBean1);
        mGuideBeanList.add(guideBean2);
        mGuideBeanList.add(guideBean3);

        // 创建适配器
        guideFragmentAdapter = new GuideFragmentAdapter(this, mGuideBeanList);
        binding.viewpager.setAdapter(guideFragmentAdapter);

        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });

        binding.skip.setOnClickListener(v -> {
            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
            startActivity(intent);
            SpUtil.putBoolean("com.ixtaro.aichatgpt", "firstUse", false);
            finish();
        });


        // With three pages, positions 0 and 1 (below size - 1 = 2) show the next button, and
        // position 2 hides it, since the subscription page has its own buttons.
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurPos = position;
                if (position < mGuideBeanList.size() - 1) {
                    binding.buttonStart.setVisibility(View.VISIBLE);
                } else {
                    binding.buttonStart.setVisibility(View.GONE);
                }
            }
        });

        // Advances one page: from page 1, mCurPos becomes 2 and the pager scrolls there with
        // animation. A step past the last index is clamped back to size - 1, so mCurPos never
        // points outside the list.
        binding.buttonStart.setOnClickListener(v -> {
            mCurPos++;
            if (mCurPos <= mGuideBeanList.size() - 1) {
                binding.viewpager.setCurrentItem(mCurPos, true);
            } else {
                mCurPos = mGuideBeanList.size() - 1;
            }
        });

    }
}
