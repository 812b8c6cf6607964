package com.syvetor.basis.callback;

public interface ResultCallback<T> {
    void onResult(T result);
}
