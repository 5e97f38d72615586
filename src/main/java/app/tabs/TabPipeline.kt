package app.tabs

import modolabs.kurogo.content.stack.ContentStack
import modolabs.kurogo.content.stack.StackNavigation
import modolabs.kurogo.content.stack.StackPipeline

/** The parts of one content pipeline: requests go in through [requests], [store] holds the stack. */
class TabPipeline(
    val requests: StackPipeline,
    val store: ContentStack,
    val controller: StackNavigation,
    val action: TabAction? = null,
)
