package com.ixdetia.happyfriendshipday;

import com.bumptech.glide.annotation.GlideModule;

import z2.a_2;

@GlideModule
public class MyGlideModule extends a_2 {



}
