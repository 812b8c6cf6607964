package com.syvetor.basis.base.activity;

/**
 * How a {@link BaseTitleBarActivity} shows its title bar.
 */
public class TitleBarOptions {
}
