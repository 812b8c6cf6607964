/*
 * Holds one reviewable entry: its text, an integer status expected to take one of the
 * ReviewItemState values, an optional Runnable to perform, and a public selection flag that
 * callers toggle directly.
 */
package com.syvetor.wifi.review;

public class ReviewItem {
    public boolean selected;
    private String content;
    private int status;
    private Runnable job;

    public ReviewItem() {
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public Runnable getJob() {
        return job;
    }

    public String getContent() {
        return content;
    }

    public void setJob(Runnable job) {
        this.job = job;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ReviewItem(String content, int status) {
        this.content = content;
        this.status = status;
    }

    /**
     * These are the status codes used by the factory. setStatus accepts any int and does not check
     * it against this set.
     */
    interface ReviewItemState {
        int STATE_IDLE = 0;
        int STATE_ACTIVE = 1;
        int STATE_DONE = 2;
        int STATE_FAILED = 3;
    }
}
