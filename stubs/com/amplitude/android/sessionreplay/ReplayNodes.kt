// Stand-in for the session recorder of Amplitude Session Replay (com.amplitude:session-replay-android,
// not served; ReplayNodes is the tree's name for it): the recorder of one session, known by its id,
// which the tree's opt-out log messages name. Recording itself is not rebuilt.
package com.amplitude.android.sessionreplay

class ReplayNodes(val sessionId: Long)
