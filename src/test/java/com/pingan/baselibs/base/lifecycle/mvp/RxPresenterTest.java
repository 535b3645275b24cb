/*
 * Checks that detaching a presenter clears its view reference and disposes the subscriptions it
 * tracked. It also checks that an RxPresenter attached again keeps subscriptions added after the
 * first detach alive until the next detach. BasePresenter is checked the same way, without
 * subscriptions.
 */
package com.pingan.baselibs.base.lifecycle.mvp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class RxPresenterTest {
    /**
     * Subclass that exposes addSubscribe and mView to the tests without adding behaviour of its
     * own.
     */
    private static class PagePresenter extends RxPresenter<MvpView> {
        PagePresenter(MvpView view) {
            super(view);
        }

        void track(Disposable disposable) {
            addSubscribe(disposable);
        }

        MvpView view() {
            return mView;
        }
    }

    /**
     * MvpView has nothing to implement, so an empty anonymous instance serves as the view.
     */
    private final MvpView view = new MvpView() {
    };

    @Test
    public void detachDropsTheViewAndDisposesItsSubscriptions() {
        PagePresenter presenter = new PagePresenter(view);
        assertSame(view, presenter.view());
        Disposable request = Disposables.empty();
        presenter.track(request);

        presenter.detachView();

        assertNull(presenter.view());
        assertTrue(request.isDisposed());
    }

    @Test
    public void aPresenterAttachedAgainKeepsNewSubscriptions() {
        PagePresenter presenter = new PagePresenter(view);
        presenter.track(Disposables.empty());
        presenter.detachView();

        presenter.attachView(view);
        Disposable request = Disposables.empty();
        presenter.track(request);

        // A subscription added after re-attaching must stay live; a presenter that disposed every
        // later addition at once would fail here.
        assertFalse(request.isDisposed());
        presenter.detachView();
        assertTrue(request.isDisposed());
    }

    @Test
    public void basePresenterHoldsTheViewUntilDetached() {
        BasePresenter<MvpView> presenter = new BasePresenter<>(view);
        assertSame(view, presenter.view);
        presenter.detachView();
        assertNull(presenter.view);
    }
}
