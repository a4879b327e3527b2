/*
 * Feeds guide pages to a ViewPager2. Every position except the last becomes a PageFragment built
 * from its GuideBean, and the last becomes a SubFragment in guide mode. The list is kept by
 * reference, so the count follows the caller's list.
 */
package com.ixtaro.aichatgpt.guide;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.buttontech.base.utils.CollectionUtil;

import java.util.List;

public class GuideFragmentAdapter extends FragmentStateAdapter {
    public List<GuideBean> mGuideBeanList;

    public GuideFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<GuideBean> guideBeanList) {
        super(fragmentActivity);
        mGuideBeanList = guideBeanList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (CollectionUtil.isEmpty(mGuideBeanList)) {
            return null;
        }

        // With three beans, positions 0 and 1 get picture pages and position 2 gets the
        // subscription page; the bean's isLast flag is not read here.
        if (position == mGuideBeanList.size() - 1) {
            return SubFragment.newInstance(true);
        }
        // 在 ViewPager 中显示的每个呈现 GuideBeanList 的 Fragment 返回 PageFragment
        return PageFragment.newInstance(mGuideBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        if (CollectionUtil.isEmpty(mGuideBeanList)) {
            return 0;
        }

        return mGuideBeanList.size();
    }

    /**
     * Positions serve as ids, so an id names a slot rather than a particular bean.
     */
    @Override
    public long getItemId(int position) {
        // 使用位置作为唯一标识
        return position;
    }
}
