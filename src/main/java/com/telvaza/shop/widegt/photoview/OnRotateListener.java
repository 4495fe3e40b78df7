/*
 * Package-private callback reporting a rotation angle delta around pivot px, py.
 */
package com.telvaza.shop.widegt.photoview;

interface OnRotateListener {
    void onRotate(float deltaAngle, float px, float py);
}
