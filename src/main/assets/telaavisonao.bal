# name|type|parent|left|top|width|height|text|text colour|colour (sizes in dips)
panelmain|Panel||0|0|320|420|||#FFC62828
lbaviso|Label|panelmain|16|20|288|105||#FFFFFFFF|
lbicone|Label|panelmain|80|135|160|160|Negado|#FFFFFFFF|
lbportaacesso|Label|panelmain|32|305|256|50|Acesso negado|#FFFFFFFF|
btaviso|Button|panelmain|110|375|100|50|OK|#FFC62828|#FFFFFFFF
