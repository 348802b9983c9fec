/*
 * Screen showing a counselling heading and a paged list of videos. onCreate injects and attaches
 * the presenter, wires the views, then forces a first load. The presenter answers through
 * showCounsellingData, which sets the heading and appends the videos. Reaching the bottom of the
 * scroll view loads the next page, and a swipe refresh clears the list and reloads from the first
 * page.
 */
package co.valmera.app.ui.common.counselling;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.valmera.app.R;
import co.valmera.app.data.model.counselling.CounsellingModel;
import co.valmera.app.ui.base.BaseActivity;

import e9.CounsellingView;
import e9.CounsellingPresenter;
import e9.VideosAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import w7.ActivityCounsellingBinding;

public class CounsellingActivity extends BaseActivity implements CounsellingView {

    @Inject
    public CounsellingPresenter<CounsellingView> presenter;
    public ActivityCounsellingBinding binding;
    public VideosAdapter videosAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCounsellingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The order matters: loadVideos needs the injected presenter and the adapter that
        // setupViews creates.
        setupPresenter();
        setupViews();
        loadVideos(true);
    }

    private void onScrolledToBottom() {
        // Zero means the list's bottom edge meets the viewport's bottom. For example, a bottom of
        // 2000 with a height of 800 and scrollY 1200 gives 0, and a load is triggered.
        if ((binding.scrollView.findViewById(R.id.rv_videos).getBottom() - (binding.scrollView.getHeight() + binding.scrollView.getScrollY())) == 0) {
            // Prevents duplicate requests while a page is still loading and after the last page.
            if (!presenter.isLoading() && presenter.hasMoreItems()) {
                loadVideos(false);
            }
        }
    }

    private void onRefresh() {
        // The spinner is hidden at once; it does not follow the reload.
        binding.swipeRefreshLayout.setRefreshing(false);
        loadVideos(true);
    }

    public final void loadVideos(boolean forced) {
        // A forced load empties the adapter and resets paging, while an unforced one fetches the
        // next page and appends to it.
        if(forced) {
            videosAdapter.clearItems();
            presenter.resetPage();
        }
        presenter.fetchCounsellingData();
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, handled or not.
        return true;
    }

    public final void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final void setupPresenter() {
        getActivityComponent().injectCounsellingActivity(this);
        presenter.onAttach(this);
    }

    public final void setupViews() {
        setupToolbar();
        // Disabling nested scrolling lets the outer scroll view do the scrolling that the bottom
        // check watches.
        ViewCompat.setNestedScrollingEnabled(binding.rvVideos, false);
        videosAdapter = new VideosAdapter(new ArrayList<>(), this);
        binding.rvVideos.setLayoutManager(new LinearLayoutManager(this));
        binding.rvVideos.setAdapter(videosAdapter);
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(this::onScrolledToBottom);
        binding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void showCounsellingData(CounsellingModel counsellingModel) {
        // API 24 and above need the mode flag; older versions only have the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvHeading.setText(Html.fromHtml(counsellingModel.getCounsellingData().getHeading(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.tvHeading.setText(Html.fromHtml(counsellingModel.getCounsellingData().getHeading()));
        }
        // Items are appended, so the pages pile up until a forced load clears them.
        videosAdapter.addItems(counsellingModel.getCounsellingData().getVideosList());
    }
}
