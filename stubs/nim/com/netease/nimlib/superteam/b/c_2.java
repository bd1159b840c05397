// Stand-in for the NetEase NIM SDK's super-team member-sync request (superteam.b.c).
package com.netease.nimlib.superteam.b;

public class c_2 extends com.netease.nimlib.d.c.h.h_2 {
}
