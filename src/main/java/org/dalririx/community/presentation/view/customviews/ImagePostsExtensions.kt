package org.dalririx.community.presentation.view.customviews

import app.paging.Labeled
import app.topic.ImagePostsViewModel

/** The image rows loaded so far, in the call form the carousel uses. */
fun ImagePostsViewModel.getCurrentPosts(): List<Labeled> = currentPosts
