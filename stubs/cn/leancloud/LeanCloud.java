// Stand-in for LeanCloud's Android class: its core, cn.leancloud.core.LeanCloud, does the work.
package cn.leancloud;

public class LeanCloud extends cn.leancloud.core.LeanCloud {
}
