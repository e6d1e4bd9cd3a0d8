/*
 * Empty AppGlideModule that makes Glide's annotation processor generate the app's Glide setup with
 * default options.
 */
package com.ixdetia.happyfriendshipday;

import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {



}
