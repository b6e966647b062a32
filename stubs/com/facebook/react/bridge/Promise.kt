// Stand-in for React Native's Promise (com.facebook.react:react-android, not used: needs native
// libraries): the type of the result handle of asynchronous native-module methods (only named by the
// module specs in the tree).
package com.facebook.react.bridge

interface Promise
