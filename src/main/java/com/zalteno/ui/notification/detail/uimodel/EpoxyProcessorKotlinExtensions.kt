package com.zalteno.ui.notification.detail.uimodel

import com.airbnb.epoxy.ModelCollector

/** A version of [EmptyNoteView_] to be used from Kotlin, with a more fluent API. */
inline fun ModelCollector.emptyNoteView(
  modelInitializer:
   EmptyNoteViewBuilder.() -> Unit
): Unit
 = add(EmptyNoteView_()
  .apply(modelInitializer))

/** A version of [NoteView_] to be used from Kotlin, with a more fluent API. */
inline fun ModelCollector.noteView(
  modelInitializer:
   NoteViewBuilder.() -> Unit
): Unit
 = add(NoteView_()
  .apply(modelInitializer))

/** A version of [NotificationDetailHeaderView_] to be used from Kotlin, with a more fluent API. */
inline fun ModelCollector.notificationDetailHeaderView(
  modelInitializer:
   NotificationDetailHeaderViewBuilder.() -> Unit
): Unit
 = add(NotificationDetailHeaderView_()
  .apply(modelInitializer))
