/*
 * Opens an activity for a serialized page chain, adds every page's fragment in one transaction,
 * then shows the first one from a runnable posted to the window. open stores the page in the extra
 * that onCreate reads back. onCreate finds the chain's head, walks forward through each page,
 * commits at once, then posts the show.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import rx.Maybe;

/**
 * Hosts a page chain: adds every page's fragment (tag = its class name), hidden, and then shows
 * the first page of the chain; the pages move on by themselves (Page.navigate).
 */
public class PageNavigator extends AppCompatActivity {

    public static final String EXTRA_PAGE = "page_navigator.page";

    public static void open(Context context, Page page) {
        Intent intent = new Intent(context, PageNavigator.class);
        intent.putExtra(EXTRA_PAGE, page);
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Page page = (Page) getIntent().getSerializableExtra(EXTRA_PAGE);
        if (page == null) {
            finish();
            return;
        }
        // After re-creation the fragment manager restores its fragments itself, so adding the
        // chain again would duplicate them.
        if (savedInstanceState != null) {
            return;
        }
        Page head = page;
        // Any page of the chain may be passed; following the backward links reaches its head.
        while (head.getBackward().isPresent()) {
            head = head.getBackward().get();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        PageFragment first = null;
        for (Maybe<Page> next = Maybe.of(head); next.isPresent(); next = next.get().getForward()) {
            Maybe<PageFragment> fragment = next.get().createFragment();
            fragment.subscribe(new FragmentTransactionAccept(transaction));
            // Pages with no fragment are skipped, so first is the fragment of the earliest page
            // that has one.
            if (first == null && fragment.isPresent()) {
                first = fragment.get();
            }
        }
        // A synchronous commit puts the fragments in place before the posted show runs; if no page
        // gave a fragment, there is nothing to show.
        transaction.commitNow();
        if (first == null) {
            finish();
            return;
        }
        getWindow().getDecorView().post(new PageTransitionRunnable(this, first, head));
    }

    /** Adds a page's fragment to the chain, hidden. */
    public static void addPage(FragmentTransaction transaction, PageFragment fragment) {
        transaction.add(android.R.id.content, fragment, fragment.getClass().getName());
        transaction.hide(fragment);
    }

    public static void showPage(FragmentTransaction transaction, PageFragment fragment) {
        transaction.show(fragment);
    }

    /** Shows the chain's first page. */
    public static void showPage(PageNavigator navigator, PageFragment fragment, Page page) {
        // This is reached from a posted runnable, so the activity may already be finishing or have
        // saved its state; in that case the show is dropped.
        if (navigator.isFinishing() || navigator.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        Analytics.getInstance().onPageShow(page.getParentTag(), page.getTag(), page.getTitle().orElse(""));
        FragmentTransaction transaction = navigator.getSupportFragmentManager().beginTransaction();
        Maybe.of(fragment).subscribe(new FragmentTransactionShow(transaction));
        transaction.commitAllowingStateLoss();
    }
}
