/*
 * Declares an empty marker interface with no members for my page models.
 */
package com.lornera.wadiz.model.mypage

interface MyWadizModelInterface
