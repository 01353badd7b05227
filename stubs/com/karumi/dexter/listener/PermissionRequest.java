// Stand-in for Dexter's PermissionRequest: the type of a rationale callback's list.
package com.karumi.dexter.listener;

public class PermissionRequest {
}
