/*
 * Builds the home screen: a top bar with a settings shortcut, a two-column grid of preset
 * questions, a start button and a list of saved chat sessions. Tapping a preset or the start
 * button opens ChatActivity with a "message" extra, while tapping a saved session opens it with a
 * "sessionId" extra. The history list is filled by observing the view model's data event. The
 * fragment asks the view model to reload on every resume, so sessions added or deleted elsewhere
 * appear when the user returns. A window-insets listener resizes the top bar so its content sits
 * below the status bar.
 */
package com.ixtaro.aichatgpt.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat.Type;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.buttontech.base.base.mvvm.BaseMvvmFragment;
import com.buttontech.base.base.mvvm.IBaseView;
import com.buttontech.base.utils.CollectionUtil;
import com.buttontech.base.utils.LogUtil;
import com.buttontech.base.utils.UiUtil;
import com.facebook.FacebookSdk;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.chat.ChatActivity;
import com.ixtaro.aichatgpt.databinding.FragmentHomeBinding;
import com.ixtaro.aichatgpt.db.DbHelper;
import com.ixtaro.aichatgpt.setting.SettingActivity;

public class HomeFragment extends BaseMvvmFragment<FragmentHomeBinding, HomeViewModel> implements IBaseView {

  /**
   * The argument bundle is empty, and no arguments are read in this class.
   */
  public static HomeFragment newInstance() {
    Bundle args = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The top bar height becomes the top inset plus 56 dp; with a 24 px top inset and dp2px(56)
    // giving 168 px, it is 192 px. The insets are returned unconsumed so other listeners still
    // receive them.
    ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, windowInsets) -> {
      Insets insets = windowInsets.getInsets(Type.statusBars() | Type.displayCutout() |
              Type.navigationBars());

      ViewGroup.LayoutParams lp = binding.navbar.getRoot().getLayoutParams();
      lp.height= insets.top + UiUtil.dp2px(56);
      binding.navbar.getRoot().setLayoutParams(lp);

      return windowInsets;
    });
  }

  @Override
  public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return R.layout.fragment_home;
  }


  @Override
  public int initVariableId() {
    return 0;
  }

  @Override
  public void initData() {
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    super.initView();
    // Clears the left and right bar texts so only the title and the settings icon remain.
    binding.navbar.left.setText("");
    binding.navbar.rightTv.setText("");
    binding.navbar.title.setText(UiUtil.getString(R.string.home_title));

    binding.navbar.rightIcon.setVisibility(View.VISIBLE);
    binding.navbar.rightIcon.setImageResource(R.drawable.setting);
    binding.navbar.rightIcon.setOnClickListener(view -> {
      startActivity(new Intent(getContext(), SettingActivity.class));
    });

    // An empty message opens a chat with no preset question.
    binding.buttonOk.setOnClickListener(view -> startChat(""));

    // add preset question
    mSampleAdapter = new SampleAdapter((position, question) -> startChat(question));
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    binding.presetRecycleview.setLayoutManager(layoutManager);
    binding.presetRecycleview.setAdapter(mSampleAdapter);
    binding.presetRecycleview.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // In the two-column grid, even positions are in the left column and get a right gap, and
        // odd ones get a left gap, 7 dp each, for 14 dp between columns; every card also gets 14
        // dp above it.
        if(parent.getChildAdapterPosition(view)%2 == 0 ){
          outRect.right = UiUtil.dp2px(7);
        } else {
          outRect.left = UiUtil.dp2px(7);
        }
        outRect.top = UiUtil.dp2px(14);
      }
    });

    // add history list
    mHistoryAdapter = new HistoryAdapter(new HistoryAdapter.RecycleViewItemListener() {
      @Override
      public void onItemClick(int position,long sessionId) {
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("sessionId",sessionId);
        startActivity(intent);
        binding.historyRecycleview.closeMenu();
      }

      @Override
      public void onItemDelClick(int position,long sessionId) {
        // The adapter has already removed the row from its list, so only the stored session is
        // deleted here.
        DbHelper.delete(sessionId);
        binding.historyRecycleview.closeMenu();
      }
    });
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    binding.historyRecycleview.setLayoutManager(linearLayoutManager);
    binding.historyRecycleview.setAdapter(mHistoryAdapter);
    binding.historyRecycleview.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = UiUtil.dp2px(8);
      }
    });
  }

  /**
   * The "message" extra carries a preset question or an empty string; no sessionId extra is set on
   * this path.
   */
  public final void startChat(String message) {
    Intent intent = new Intent(getContext(), ChatActivity.class);
    intent.putExtra("message", message);
    startActivity(intent);
  }

  @Override
  public void initViewObservable() {
    IBaseView.super.initViewObservable();
    // Each delivered list replaces the adapter data, and the title view above the history is
    // hidden when the list is empty.
    viewModel.getDataSourceEvent().observe(this,list -> {
      mHistoryAdapter.setData(list);
      binding.title.setVisibility(CollectionUtil.isEmpty(list) ? View.GONE : View.VISIBLE);
    });
  }

  public SampleAdapter mSampleAdapter;
  public HistoryAdapter mHistoryAdapter;

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading on every resume refreshes the list after returning from a chat or settings screen;
    // the result comes back through getDataSourceEvent, which initViewObservable observes.
    viewModel.loadHistory();
    LogUtil.i("HomeFragment","FacebookSdk.isInitialized = "+FacebookSdk.isInitialized());
  }
}
